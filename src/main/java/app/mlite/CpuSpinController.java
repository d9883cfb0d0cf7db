package app.mlite;

/**
 * The process's CPU spin detector and the states it judges CPU use in: in the foreground the app
 * may use most of a core, in the background only a small share.
 */
public final class CpuSpinController {
    public static CpuSpinController instance;

    public final CpuSpinDetector spinner = new CpuSpinDetector();
    public final SpinState foregroundState = new SpinState("foreground", 0.9);
    public final SpinState backgroundState = new SpinState("background", 0.25);
}
