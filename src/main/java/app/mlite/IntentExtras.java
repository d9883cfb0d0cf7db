/*
 * Declares the shared extra keys that thread intents may carry, and bundles a key, an intent and a
 * source string. Each shared key is built through IntentExtraKey, so all three require a secure
 * intent when read.
 */
package app.mlite;

import android.content.Intent;

public final class IntentExtras {
   public static final IntentExtraKey USER_ID_KEY = new IntentExtraKey("USER_ID");
   public static final IntentExtraKey AUTOSEND_MESSAGE_KEY = new IntentExtraKey("AUTOSEND_MESSAGE");
   public static final IntentExtraKey AUTO_RTC_MODE_KEY = new IntentExtraKey("AUTO_RTC_MODE");
   public final String key;
   public final Intent intent;
   public final String source;

   public IntentExtras(String key, Intent intent, String source) {
      this.key = key;
      this.intent = intent;
      this.source = source;
   }
}
