/*
 * Builds the single send pipeline once at class load and registers a MediaSentMessageWriter as a
 * store listener.
 */
package app.mlite;

public final class MediaSendModule {
   public static final MediaSendPipeline sendPipeline;

   static {
      sendPipeline = new MediaSendPipeline(new MediaTranscoder(new MediaSendStore()), new MediaSendQueue());
      sendPipeline.store.listeners.add(new MediaSentMessageWriter());
   }
}
