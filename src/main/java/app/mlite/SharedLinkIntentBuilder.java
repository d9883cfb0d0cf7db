package app.mlite;

import android.content.Context;
import android.content.Intent;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/** Builds the intent that shares a text (a link) into a conversation through the share screen. */
public final class SharedLinkIntentBuilder {
    public static final String SHARE_ACTIVITY = "com.ralteria.mlite.share.view.ShareActivity";

    private SharedLinkIntentBuilder() {
    }

    /**
     * The text is sent as plain text; a forwarded message's id, thread and time go with it when
     * given (null, null and 0 for a text that is not a forward).
     */
    public static Intent build(Context context, String text, String forwardedMessageId, ThreadKey forwardedThreadKey,
            long forwardedTimestampMs) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setClassName(context.getPackageName(), SHARE_ACTIVITY);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        if (forwardedMessageId != null) {
            intent.putExtra("FORWARDED_MSG_ID", forwardedMessageId);
            intent.putExtra("FORWARDED_MSG_THREAD_KEY", forwardedThreadKey);
            intent.putExtra("FORWARDED_MSG_TIMESTAMP_MS", forwardedTimestampMs);
        }
        return intent;
    }
}
