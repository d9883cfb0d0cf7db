package app.mlite;

/**
 * Supplies media to the object that holds it.
 */
public interface MediaProvider {
}
