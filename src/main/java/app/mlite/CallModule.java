package app.mlite;

import android.content.Context;

/** The call parts of the RTC component. */
public final class CallModule {
    public final CallCoordinator coordinator;

    public CallModule(Context context) {
        this.coordinator = new CallCoordinator(context);
    }
}
