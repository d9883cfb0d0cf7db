package app.mlite;

import android.content.Context;
import android.content.ServiceConnection;

/** Binds and unbinds services for the ServiceConnectionManager. */
public final class ServiceBinder {
    public void unbindService(Context context, ServiceConnection connection) {
        context.unbindService(connection);
    }
}
