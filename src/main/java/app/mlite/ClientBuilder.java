package app.mlite;

import android.content.Context;

/** Collects what a service client is built from, starting with the app's context. */
public final class ClientBuilder {
    public final Context context;

    public ClientBuilder(Context context) {
        this.context = context;
    }
}
