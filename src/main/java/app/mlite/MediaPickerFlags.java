/*
 * Caches the media picker core kill switch in static fields. The first load, or any load while
 * version is not 1, records it as enabled with version 1 and traces that step. Later loads return
 * the cached value untraced.
 */
package app.mlite;

import java.util.concurrent.atomic.AtomicInteger;

public final class MediaPickerFlags {

  public static Boolean cachedValue = null;
  public static int version = -1;

  public static boolean load(AtomicInteger nextId, TraceSection tracingNode) {
    if (cachedValue == null || version != 1) {
      nextId.getAndIncrement();
      tracingNode.markKillSwitch("mlite.mediapicker.core.MediaPickerCoreKillSwitch");
      try {
          cachedValue = true;
          version = 1;
      } finally {
        tracingNode.markFailure();
      }
    }
    return cachedValue;
  }

}
