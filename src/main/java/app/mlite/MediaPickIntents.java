/*
 * Builds a PICK intent for external images, optionally wrapped in a chooser with extra initial
 * intents. It also turns the activities that can handle an intent into explicit per-component
 * intents.
 */
package app.mlite;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

public final class MediaPickIntents {
   public static Intent createPickIntent(boolean allowMultiple, List initialIntents) {
      Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
      intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", allowMultiple);
      // The title is fetched on every call but is only used when a chooser is built.
      String title = ResourcesHolder.getResources().getString(2131820853);
      // A null list returns the bare pick intent; an empty list still gets a chooser with an empty
      // initial-intents array.
      if (initialIntents != null) {
         intent = Intent.createChooser(intent, title);
         Intent[] intents = (Intent[])initialIntents.toArray(new Intent[initialIntents.size()]);
         intent.putExtra("android.intent.extra.INITIAL_INTENTS", intents);
      }

      return intent;
   }

   public static List queryPickActivities(Intent intent) {
      List<ResolveInfo> resolveInfos = AppContextHolder.getContext().getPackageManager().queryIntentActivities(intent, 0);
      // When no handler exists, a warning is logged and an empty list is used, so the method
      // returns an empty list instead of failing.
      if (resolveInfos == null || resolveInfos.isEmpty()) {
         Logger.logWarningVarargs("MediaPickIntentHelper", "No activity found for intent: %s", intent);
         resolveInfos = new ArrayList<>();
      }

      ArrayList candidates = new ArrayList();

      for (ResolveInfo resolveInfo : resolveInfos) {
         ActivityInfo activityInfo = resolveInfo.activityInfo;
         ComponentName component = new ComponentName(activityInfo.packageName, activityInfo.name);
         Intent candidate = new Intent();
         candidate.setComponent(component);
         candidate.setAction(intent.getAction());
         // Only the action is copied onto the candidate, not the data or extras; a candidate is
         // kept only if that explicit component still resolves.
         if (candidate.resolveActivity(AppContextHolder.getContext().getPackageManager()) != null) {
            candidates.add(candidate);
         }
      }

      return candidates;
   }
}
