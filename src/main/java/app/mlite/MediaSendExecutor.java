/*
 * Provides one shared executor instance, a background pool named media-send, and an atomic slot
 * for pending work.
 */
package app.mlite;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class MediaSendExecutor extends BaseExecutor {
   public static final BaseExecutor instance = new MediaSendExecutor();
   public static final Executor executor;
   public final AtomicReference pending = new AtomicReference<>();

   static {
      executor = BackgroundExecutor.newNamedPool(2, "media-send");
   }
}
