package app.mlite;

/**
 * A component of a camera or video host that supplies a view; the host hands it out by its type
 * (see ComponentHost.getComponent).
 */
public interface ViewHost {
}
