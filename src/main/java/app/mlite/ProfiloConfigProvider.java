package app.mlite;

/**
 * Supplies the Profilo config in force.
 */
public interface ProfiloConfigProvider {
    ProfiloConfig getConfig();
}
