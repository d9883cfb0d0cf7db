package app.mlite;

/**
 * The Profilo controller for traces started from a config.
 */
public final class ProfiloController {
    public static final int CONTROLLER_ID = 2;
}
