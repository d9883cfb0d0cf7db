package app.mlite;

/**
 * The object that a delegating listener passes its events to.
 */
public interface ListenerHost {
}
