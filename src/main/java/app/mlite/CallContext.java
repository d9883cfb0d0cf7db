package app.mlite;

import android.content.Context;

/** Which call a request or listener belongs to: the app context and the call's token. */
public final class CallContext {
    public final Context context;
    public final int callToken;

    public CallContext(Context context, int callToken) {
        this.context = context;
        this.callToken = callToken;
    }
}
