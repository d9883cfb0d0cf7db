package app.mlite;

import android.content.Context;
import android.content.Intent;

/** Looks at an intent before a launcher starts it; returns the intent to start, or null to drop it. */
public interface IntentInterceptor {
    Intent intercept(Intent intent, Context context);
}
