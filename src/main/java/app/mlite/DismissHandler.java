package app.mlite;

/**
 * Locks a screen's orientation while a full-screen piece of UI is shown, and restores it after.
 * Orientations are ActivityInfo.SCREEN_ORIENTATION_ values.
 */
public interface DismissHandler {
    void lockOrientation(int activityInfoScreenOrientation);

    void lockToCurrentOrientation();

    void unlockOrientation();
}
