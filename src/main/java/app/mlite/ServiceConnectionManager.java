package app.mlite;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * Shares one binding per service among the parts of the app that use it. Its handler drops a
 * binding that no one uses any more (message 0) and gives up on a bind that did not connect in
 * time (message 1); see ServiceConnectionHandler.
 */
public final class ServiceConnectionManager {
    public final Context context;
    public final HashMap<ConnectionKey, ConnectionInfo> connections = new HashMap<>();
    public final Handler handler;
    public final ServiceBinder serviceBinder = new ServiceBinder();

    public ServiceConnectionManager(Context context) {
        this.context = context.getApplicationContext();
        this.handler = new Handler(Looper.getMainLooper(), new ServiceConnectionHandler(this));
    }
}
