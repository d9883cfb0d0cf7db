package app.mlite;

/**
 * Hosts the components of a camera or video screen and hands each out by its type (null when it
 * has none of that type).
 */
public interface ComponentHost {
    Object getComponent(Class<?> componentClass);
}
