package app.mlite;

/**
 * A screen that keeps session flags.
 */
public interface SessionFlagsProvider {
    SessionFlags getSessionFlags();
}
