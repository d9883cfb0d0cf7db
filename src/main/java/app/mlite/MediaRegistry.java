/*
 * Holds one shared set of send and upload state caches, a lock object and an atomic reference.
 */
package app.mlite;

import android.os.Handler;

import java.util.concurrent.atomic.AtomicReference;

public final class MediaRegistry {
   public static final MediaRegistry INSTANCE = new MediaRegistry();
   public final TimestampCache sendStates = new TimestampCache<>();
   public final TimestampCache uploadStates = new TimestampCache<>();
   public final OmnistoreQueueList lock = new OmnistoreQueueList();
   public final AtomicReference currentRef = new AtomicReference<>();
   /**
    * It must stay below the fields it receives, because field initializers run in textual order
    * and would otherwise pass nulls.
    */
   public final Handler handler = new MediaRegistryHandler(this.sendStates, this.uploadStates, this.currentRef, this.lock);
}
