package app.mlite;

import android.content.Context;

/** The context and the parameters that an alert dialog builder collects. */
public final class AlertDelegate {
    public final Context context;
    public final AlertParams params = new AlertParams();

    public AlertDelegate(Context context) {
        this.context = context;
    }
}
