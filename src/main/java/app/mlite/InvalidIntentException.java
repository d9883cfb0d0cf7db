/*
 * Signals an intent that cannot be turned into a thread; the cause-taking form always uses the
 * message "Invalid thread ID".
 */
package app.mlite;

public final class InvalidIntentException extends Exception {
   public InvalidIntentException(String message) {
      super(message);
   }

   public InvalidIntentException(Throwable cause) {
      super("Invalid thread ID", cause);
   }
}
