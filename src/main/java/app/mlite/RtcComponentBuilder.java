package app.mlite;

import android.content.Context;

/** Builds an RtcComponent for a context. */
public final class RtcComponentBuilder {
    public Context context;

    public RtcComponent build() {
        return new RtcComponent(new CallModule(context.getApplicationContext()));
    }
}
