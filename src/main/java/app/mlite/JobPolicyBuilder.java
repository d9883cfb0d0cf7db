package app.mlite;

import android.content.Context;

/**
 * Builds the app's JobPolicy; null when there is no context yet.
 */
public final class JobPolicyBuilder {
    public final Context context;

    public JobPolicyBuilder(Context context) {
        this.context = context;
    }

    public JobPolicy build() {
        return context == null ? null : new JobPolicy(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }
}
