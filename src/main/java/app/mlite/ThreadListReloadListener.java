/*
 * Turns any reload request into a full thread reload on its owning agent; the reload flag is
 * ignored.
 */
package app.mlite;

public final class ThreadListReloadListener implements ReloadCallback {
   public final ThreadListAgent mOwner;

   public ThreadListReloadListener(ThreadListAgent owner) {
      this.mOwner = owner;
   }

   @Override
   public final void onReload(boolean reload) {
      ThreadListAgent.reloadThreads(this.mOwner);
   }
}
