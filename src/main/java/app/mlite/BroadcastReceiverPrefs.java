/*
 * Holds the broadcast receiver's shared preferences, opened with mode 0 when an instance is
 * constructed.
 */
package app.mlite;

import android.content.Context;
import android.content.SharedPreferences;

public final class BroadcastReceiverPrefs
{
   public static BroadcastReceiverPrefs instance;
   public final SharedPreferences prefs;

   public BroadcastReceiverPrefs(final Context context) {
     prefs = context.getSharedPreferences("com.facebook.analytics.appstatelogger.AppStateBroadcastReceiver", 0);
   }
}
