package app.mlite;

import android.os.Build;

public final class AppBackgroundState {
  /** True while an activity of the app is in the foreground. */
  public static boolean isForeground() {
    return ForegroundFlagSetter.INSTANCE.isForeground();
  }

  public static boolean isEnabled() {
    // Always true on API 26 and later. Earlier versions use the experiment value, defaulting to
    // false.
    if (Build.VERSION.SDK_INT >= 26) {
      return true;
    }
    return ExperimentConfig.getInstance().getBoolean(1, (short) -32530, false);
  }
}
