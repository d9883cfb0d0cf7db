/*
 * Builds the system notifications for a call: an incoming-call alert with decline and accept
 * actions, or an ongoing-call notification with an end action and an optional chronometer. Both
 * variants start from createNotificationBuilder, which picks the channel, the texts, the icon and
 * an accent color from the light or dark scheme. Action buttons send broadcasts, limited to this
 * package, that carry an "action" extra.
 */
package app.mlite;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.facebook.mig.lite.colors.interfaces.MigColorScheme;
import com.facebook.mig.lite.colors.scheme.schemes.DarkColorScheme;
import com.facebook.mig.lite.colors.scheme.schemes.LightColorScheme;

import java.util.Locale;

public final class CallNotificationFactory {
    public Context context;

    public CallNotificationFactory(Context context) {
        this.context = context;
    }

    /**
     * Callers pass a distinct request code for each action (0 decline, 1 accept, 2 end_call).
     * Intents that differ only in extras would otherwise map to the same PendingIntent.
     */
    public static PendingIntent createActionIntent(Context context, String actionType, int requestCode) {
        Intent intent = new Intent("com.ralteria.mlite.rtc.NotificationAction");
        intent.setPackage(context.getPackageName());
        intent.putExtra("action", actionType);
        return PendingIntent.getBroadcast(context, requestCode, intent, 268435456);
    }

    public static Spannable buildActionText(Context context, int resource, int colorRes) {
        // The label is upper-cased using the default locale. The color span is applied only on API
        // level N_MR1 or higher, so older devices show the label uncolored.
        String text = context.getString(resource).toUpperCase(Locale.getDefault());
        Spannable spannable = new SpannableString(text);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            int color = context.getColor(colorRes);
            spannable.setSpan(new ForegroundColorSpan(color), 0, spannable.length(), 0);
        }
        return spannable;
    }

    public static NotificationBuilder createNotificationBuilder(Context context,
                                                                String title, boolean incoming, boolean video) {
        String text = context.getString(video ? 2131820839 : 2131820838);
        String ongoingText = context.getString(2131820671);

        // The scheme provider singleton is created on first use under its class lock.
        synchronized (ColorSchemeProvider.class) {
            if (ColorSchemeProvider.instance == null) {
                ColorSchemeProvider.instance = new ColorSchemeProvider();
            }
        }
        // The night bits of uiMode are masked out, and only a masked value of 32 selects the dark
        // scheme. A value of 16, or any other value, falls back to the light scheme, so the
        // condition reduces to uiMode == 32.
        int uiMode = context.getResources().getConfiguration().uiMode & 48;
        MigColorScheme colors;
        if (uiMode != 16 && uiMode == 32) {
            colors = DarkColorScheme.INSTANCE;
        } else {
            colors = LightColorScheme.INSTANCE;
        }
        String channelId;
        if (incoming) {
            channelId = NotificationChannelIds.instance.getIncomingChannelId();
        } else {
            channelId = NotificationChannelIds.instance.getOngoingChannelId();
        }
        NotificationBuilder builder = new NotificationBuilder(context, channelId);
        builder.contentTitle = NotificationBuilder.limitLength(title);
        // Incoming calls show the voice or video text chosen by the video flag. Ongoing calls
        // always show the shared ongoing text.
        builder.contentText = NotificationBuilder.limitLength(!incoming ? ongoingText : text);
        int icon = video ? 2131230926 : 2131230916;
        builder.notification.icon = icon;
        builder.color = colors.A49();
        NotificationBuilder.setFlag(builder, 2, true);
        // A when of 0 is the default; buildNotification replaces it for ongoing calls whose start
        // time is known.
        builder.notification.when = 0L;
        return builder;
    }

    /**
     * If incoming is true, builds the alert variant and returns early; otherwise builds the
     * ongoing variant. start is an elapsed-realtime timestamp, or -1 when unknown.
     */
    public final Notification buildNotification(boolean incoming, boolean video,
                                                Intent intent, String title, long start) {
        Context context = this.context;
        NotificationBuilder builder;
        PendingIntent fullScreenIntent;
        if (incoming) {
            builder = createNotificationBuilder(context, title, true, video);
            // One activity PendingIntent serves as both the full-screen intent and the content
            // intent, so tapping the notification opens the same screen as the full-screen alert.
            fullScreenIntent = builder.fullScreenIntent = PendingIntent.getActivity(this.context, 0, intent, 268435456);
            NotificationBuilder.setFlag(builder, 128, true);
            builder.contentIntent = fullScreenIntent;
            builder.priority = 2;

            PendingIntent declineIntent = createActionIntent(this.context, "decline", 0);
            PendingIntent acceptIntent = createActionIntent(this.context, "accept", 1);

            Spannable declineText = buildActionText(this.context, 2131821310, 2131099820);
            builder.actions.add(new NotificationAction(2131230900, declineText, declineIntent));
            Spannable acceptText = buildActionText(this.context, 2131820629, 2131099821);
            builder.actions.add(new NotificationAction(2131230891, acceptText, acceptIntent));

            // The ringtone is addressed as an android.resource URI built from the package name and
            // a raw resource id.
            Uri soundUri = Uri.parse(StringUtils.join("android.resource://",
                    AppContextProvider.getContext().getPackageName(), "/", 2131755010));
            builder.setSound(soundUri);

            builder.notification.vibrate = VibrationPatterns.incomingCall;
            Notification notification = new NotificationAssembler(builder).build();
            // FLAG_INSISTENT is added after assembly, so the alert sound repeats until the
            // notification is cancelled or opened.
            notification.flags |= Notification.FLAG_INSISTENT;
            return notification;
        }

        PendingIntent contentIntent = PendingIntent.getActivity(
                context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        PendingIntent endIntent = createActionIntent(this.context, "end_call", 2);

        builder = createNotificationBuilder(this.context, title, false, video);
        builder.contentIntent = contentIntent;
        builder.ongoing = true;
        builder.onlyAlertOnce = true;
        NotificationBuilder.setFlag(builder, 2, true);

        String endText = this.context.getString(2131820789);
        builder.actions.add(new NotificationAction(2131230900, endText, endIntent));
        builder.priority = 1;

        // With -1 the notification keeps when at 0 and shows no chronometer.
        if (start != -1) {
            // convert the elapsed-realtime start into wall-clock time
            long when = start - SystemClock.elapsedRealtime() + System.currentTimeMillis();
            builder.notification.when = when;
            builder.usesChronometer = true;
        }

        return new NotificationAssembler(builder).build();
    }
}
