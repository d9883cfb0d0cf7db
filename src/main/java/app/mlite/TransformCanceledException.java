/*
 * Wraps a failure and reuses its message. The cause must be non-null because its message is read.
 */
package app.mlite;

public final class TransformCanceledException extends Exception {
   public final boolean isUserCanceled;

   public TransformCanceledException(Throwable cause, boolean isUserCanceled) {
      super(cause.getMessage(), cause);
      this.isUserCanceled = isUserCanceled;
   }
}
