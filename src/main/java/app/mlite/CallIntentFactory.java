package app.mlite;

import android.content.Context;
import android.content.Intent;

/** The intent that opens the call screen. */
public final class CallIntentFactory {
    public static final String CALL_ACTIVITY = "com.ralteria.mlite.rtc.view.CallActivity";

    public static Intent create(Context context) {
        return new Intent().setClassName(context, CALL_ACTIVITY);
    }
}
