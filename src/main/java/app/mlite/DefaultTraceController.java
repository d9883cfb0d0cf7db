package app.mlite;

/**
 * The Profilo controller for traces started by code (e.g. the cold-start trace).
 */
public final class DefaultTraceController {
    public static final int CONTROLLER_ID = 1;
}
