package app.mlite;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.HashSet;
import java.util.Set;

/**
 * One shared service binding and the connections of the parts that use it. State: 1 connected,
 * 2 disconnected, 3 binding.
 */
public final class ConnectionInfo implements ServiceConnection {
    public final ServiceConnectionManager owner;
    /** The key of this binding; also the object of the manager's messages about it. */
    public final ConnectionKey token;
    public final Set<ServiceConnection> services = new HashSet<>();
    public boolean bound;
    public int state = 2;
    public ComponentName componentName;

    public ConnectionInfo(ServiceConnectionManager owner, ConnectionKey token) {
        this.owner = owner;
        this.token = token;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        synchronized (owner.connections) {
            owner.handler.removeMessages(1, token);
            componentName = name;
            state = 1;
            for (ServiceConnection service : services) {
                service.onServiceConnected(name, binder);
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        synchronized (owner.connections) {
            owner.handler.removeMessages(1, token);
            componentName = name;
            state = 2;
            for (ServiceConnection service : services) {
                service.onServiceDisconnected(name);
            }
        }
    }
}
