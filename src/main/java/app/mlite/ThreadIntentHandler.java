/*
 * Turns an incoming intent's data URI into an intent that opens a thread, copying over allowed
 * extras. The constructor keeps the intent and its URI, and replaces a missing URI with Uri.EMPTY
 * so the path checks fail with an exception instead of a null dereference. createIntent parses the
 * URI into a ThreadKey, builds the thread intent, and pulls optional extras through getExtraValue,
 * which applies the secure-intent rule to each key. Parse failures surface as
 * InvalidIntentException and disallowed extras as SecureIntentException.
 */
package app.mlite;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.facebook.common.stringformat.StringFormatUtil;
import com.ralteria.mlite.common.threadkey.ThreadKey;

import java.util.List;

public final class ThreadIntentHandler {
   public Intent resultIntent;
   public String autoSendMessage;
   public String rtcMode;
   public boolean openInRtcMode;
   public final Context context;
   public final Intent messengerIntent;
   public final Uri uri;
   public final AnalyticsEvent logger;

   public ThreadIntentHandler(Context context, Intent intent) {
      this.context = context;
      this.messengerIntent = intent;
      Uri data = intent.getData();
      Uri uri;
      if (data == null) {
         uri = Uri.EMPTY;
      } else {
         uri = data;
      }

      this.uri = uri;
      this.logger = AnalyticsFactory.create(LogMarker.create("intent_handler", "mlite_open_from_intent_handler"));
   }

   public static Intent createIntent(ThreadIntentHandler handler, String userId) throws InvalidIntentException, SecureIntentException {
      Uri uri = handler.uri;
      List<String> pathSegments = uri.getPathSegments();
      // Exactly one path segment is accepted; Uri.EMPTY gives zero segments and "/a/b" gives two,
      // and both are rejected.
      if (pathSegments.size() != 1) {
         throw new InvalidIntentException("Invalid intent");
      }

      ThreadKey threadKey;
      // For this fixed literal segment, the thread comes from the page_id query parameter. A
      // missing parameter makes parseLong throw on null, which becomes InvalidIntentException.
      if (pathSegments.get(0).equals("instagram")) {
         String pageId = uri.getQueryParameter("page_id");
         try {
            Long.parseLong(pageId);
            threadKey = ThreadKey.create(userId, pageId);
         } catch (RuntimeException e) {
            throw new InvalidIntentException(e);
         }
      } else {
         List<String> segments = uri.getPathSegments();
         if (segments.size() != 1) {
            throw new InvalidIntentException("Invalid intent");
         }

         // Otherwise the segment itself is the thread id: "/12345" yields "12345", while "/abc"
         // fails parseLong and is rethrown with the message "Invalid thread ID".
         String threadId = segments.get(0);
         try {
            Long.parseLong(threadId);
            threadKey = ThreadKey.create(userId, threadId);
         } catch (RuntimeException e) {
            throw new InvalidIntentException(e);
         }
      }

      Intent intent = IntentFactory.create(threadKey, null, null, true, true, 0);
      intent.putExtra("ALLOW_NO_CONTACT", true);
      // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP.
      intent.addFlags(67108864);
      String message = getExtraValue(handler, IntentExtras.AUTOSEND_MESSAGE_KEY);
      if (message != null) {
         intent.putExtra("AUTOSEND_MESSAGE", message);
      }

      // Only the exact values AUDIO and VIDEO are forwarded; any other value, such as "audio", is
      // dropped.
      String rtcMode = getExtraValue(handler, IntentExtras.AUTO_RTC_MODE_KEY);
      if ("AUDIO".equals(rtcMode)) {
         intent.putExtra("AUTO_RTC_MODE", "AUDIO");
      } else if ("VIDEO".equals(rtcMode)) {
         intent.putExtra("AUTO_RTC_MODE", "VIDEO");
      }

      Intent sourceIntent = handler.messengerIntent;
      String trackingCodesKey = "extra_tracking_codes";
      if (sourceIntent.hasExtra(trackingCodesKey) && FeatureGate.check(47, false)) {
         intent.putExtra("extra_tracking_codes", sourceIntent.getStringExtra(trackingCodesKey));
      }

      return intent;
   }

   /**
    * Returns null for an absent extra. Every IntentExtraKey has requiresSecure set, so a present
    * extra is returned only when openInRtcMode is true. Otherwise the read throws, and
    * createIntent fails with that exception.
    */
   public static String getExtraValue(ThreadIntentHandler handler, IntentExtraKey extraKey) throws SecureIntentException {
      Intent intent = handler.messengerIntent;
      String name = extraKey.name;
      if (!intent.hasExtra(name)) {
         return null;
      } else if (extraKey.requiresSecure && !handler.openInRtcMode) {
         String message = StringFormatUtil.formatStrLocaleSafe("Extra `%s` not allowed on a non-secure intent", name);
         throw new SecureIntentException(message);
      } else {
         return intent.getStringExtra(name);
      }
   }
}
