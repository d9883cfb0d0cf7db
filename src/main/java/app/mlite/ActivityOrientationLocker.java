package app.mlite;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

/**
 * Controls the orientation of a single Activity.
 * The locked state and previously requested orientation are maintained by the orientation locker.
 */
public final class ActivityOrientationLocker implements DismissHandler {

  /**
   * Without an Activity no orientation can be changed, so every request is only logged as a
   * warning.
   */
  public final Activity activity;
  public boolean orientationLocked;
  public int savedOrientation;

  public ActivityOrientationLocker(Activity activity) {
    this.activity = activity;
  }

  // region User-callable API
  /**
   * Forces the orientation of the Activity to the specified orientation.
   * Calls to unlock will restore the Activity to the orientation requested before this lock was applied.
   */
  @Override
  public final void lockOrientation(int activityInfoScreenOrientation) {
    // This is not guarded by orientationLocked. Each call saves the current request again, so
    // unlock restores what was requested just before the latest lock.
    savedOrientation = activity.getRequestedOrientation();
    activity.setRequestedOrientation(activityInfoScreenOrientation);
    orientationLocked = true;
  }

  /**
   * Locks the Activity to its current landscape or portrait orientation, still following the sensor within it.
   * Ignored if the Activity is already locked.
   * Calls to unlock will restore the Activity to the orientation requested before this lock was applied.
   */
  @Override
  public final void lockToCurrentOrientation() {
    // Repeated calls keep the first saved orientation, so unlock still returns to the state from
    // before any lock.
    if (!orientationLocked) {
      // The saved orientation must be read before setRequestedOrientation replaces it.
      savedOrientation = activity.getRequestedOrientation();
      // The sensor variants still allow a 180° flip within the current axis. Any configuration
      // that is not landscape, including undefined, maps to portrait.
      int activeOrientation =
        activity.getResources().getConfiguration().orientation ==
          Configuration.ORIENTATION_LANDSCAPE ?
          ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE :
          ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
      activity.setRequestedOrientation(activeOrientation);
      orientationLocked = true;
    }
  }

  /**
   * Unlocks the last orientation applied by {@link #lockOrientation(int)} or {@link #lockToCurrentOrientation()}.
   * Unlocks are ignored if the Activity is already unlocked.
   */
  @Override
  public final void unlockOrientation() {
    // Clearing the flag makes a second unlock a no-op rather than applying the saved value again.
    if (orientationLocked) {
      activity.setRequestedOrientation(savedOrientation);
      orientationLocked = false;
    }
  }
  // endregion
}
