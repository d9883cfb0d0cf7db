package app.mlite;

import android.content.Context;

/** The status line of a call that is being set up: calling, or ringing at the other end. */
public final class CallStateFormatter {
    public CharSequence formatStatus(Context context, boolean ringing) {
        return context.getString(ringing ? R.string.call_status_ringing : R.string.call_status_calling);
    }
}
