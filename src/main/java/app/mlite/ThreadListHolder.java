/*
 * Keeps a back-reference to the ThreadListAgent that creates it.
 */
package app.mlite;

public final class ThreadListHolder {
   public final ThreadListAgent mOwner;

   public ThreadListHolder(ThreadListAgent owner) {
      this.mOwner = owner;
   }
}
