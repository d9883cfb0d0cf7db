/*
 * Names an intent extra; every key built by this constructor is marked as requiring a secure
 * intent.
 */
package app.mlite;

public final class IntentExtraKey {
   public final String name;
   public final boolean requiresSecure;

   public IntentExtraKey(String name) {
      this.name = name;
      this.requiresSecure = true;
   }
}
