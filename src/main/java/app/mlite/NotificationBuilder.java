package app.mlite;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * The parts of one notification, set field by field and turned into a Notification by
 * NotificationAssembler. notification holds the icon, time, ticker, vibration and flags.
 */
public final class NotificationBuilder {
    /** Longest text kept in a notification field, as in NotificationCompat. */
    public static final int MAX_TEXT_LENGTH = 5 * 1024;

    public final Context context;
    public final String channelId;
    public final Notification notification = new Notification();
    public final List<NotificationAction> actions = new ArrayList<>();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public PendingIntent fullScreenIntent;
    public String category;
    public int priority;
    public int color;
    public boolean showWhen = true;
    public boolean ongoing;
    public boolean onlyAlertOnce;
    public boolean usesChronometer;
    public Bitmap largeIcon;
    public BigTextStyleBuilder style;
    public Uri sound;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        this.notification.when = System.currentTimeMillis();
    }

    /** Sets or clears a Notification.FLAG_* bit. */
    public static void setFlag(NotificationBuilder builder, int flag, boolean on) {
        if (on) {
            builder.notification.flags |= flag;
        } else {
            builder.notification.flags &= ~flag;
        }
    }

    /** Cuts the text to MAX_TEXT_LENGTH; null stays null. */
    public static CharSequence limitLength(CharSequence text) {
        if (text != null && text.length() > MAX_TEXT_LENGTH) {
            return text.subSequence(0, MAX_TEXT_LENGTH);
        }
        return text;
    }

    public static CharSequence toCharSequence(CharSequence text) {
        return limitLength(text);
    }

    public NotificationBuilder setLargeIcon(Bitmap bitmap) {
        this.largeIcon = bitmap;
        return this;
    }

    public NotificationBuilder setStyle(BigTextStyleBuilder style) {
        this.style = style;
        return this;
    }

    public NotificationBuilder setSound(Uri sound) {
        this.sound = sound;
        return this;
    }
}
