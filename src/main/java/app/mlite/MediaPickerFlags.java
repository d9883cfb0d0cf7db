package app.mlite;

import java.util.concurrent.atomic.AtomicInteger;

public final class MediaPickerFlags {

  public static Boolean cachedBoolean = null;
  public static int cachedInt = -1;

  /**
   * Returns the cached flag; the cache is set to true and 1 whenever it is empty or stale, marking
   * the trace node each time.
   */
  public static boolean isEnabled(AtomicInteger nextId, TraceSection tracingNode) {
    if (cachedBoolean == null || cachedInt != 1) {
      nextId.getAndIncrement();
      tracingNode.markKillSwitch("mlite.mediapicker.core.MediaPickerCoreKillSwitch");
      try {
          cachedBoolean = true;
          cachedInt = 1;
      } finally {
        tracingNode.markFailure();
      }
    }
    return cachedBoolean;
  }

}
