package app.mlite;

/**
 * The start-up trace state when no trace session records start-up metrics.
 */
public class ActiveTraceState {
}
