/*
 * Acts as the orientation handler when no Activity is available. Each of its three methods only
 * logs a tagged warning and never changes the screen orientation.
 */
package app.mlite;

/**
 * No-Op implementation.
 */
public final class NoOpOrientationLocker implements DismissHandler {

  @Override
  public final void lockOrientation(int activityInfoScreenOrientation) {
    Logger.logWarningTagged(
      "OrientationLockerFactory",
      "Force orientation request ignored, non-activity context is not supported yet.");
  }

  @Override
  public final void lockToCurrentOrientation() {
    Logger.logWarningTagged(
      "OrientationLockerFactory",
      "Lock orientation request ignored, non-activity context is not supported yet.");
  }

  @Override
  public final void unlockOrientation() {
    Logger.logWarningTagged(
      "OrientationLockerFactory",
      "Unlock orientation request ignored, non-activity context is not supported yet.");
  }
}
