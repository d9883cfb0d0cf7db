/*
 * Raised when a secure-only extra is read from an intent while openInRtcMode is false.
 */
package app.mlite;

public final class SecureIntentException extends Exception {
   public SecureIntentException(String message) {
      super(message);
   }
}
