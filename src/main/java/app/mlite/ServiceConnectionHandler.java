/*
 * Processes messages on a Handler for ServiceConnectionManager. A message with what 0 removes an
 * entry that no service uses, unbinding it first if it is bound. A message with what 1 reports a
 * disconnect for an entry still in state 3. Both look up the ConnectionInfo by the ConnectionKey
 * in message.obj while synchronized on the manager's connections map. Any other what returns
 * false, leaving the message to the Handler's own handling.
 */
package app.mlite;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

public final class ServiceConnectionHandler implements Handler.Callback {
    public final ServiceConnectionManager manager;

    public ServiceConnectionHandler(ServiceConnectionManager connectionManager) {
        this.manager = connectionManager;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        ComponentName componentName2;
        int i = message.what;
        if (i == 0) {
            HashMap hashMap = this.manager.connections;
            synchronized (hashMap) {
                ConnectionKey connectionKey = (ConnectionKey) message.obj;
                ConnectionInfo connectionInfo = (ConnectionInfo) hashMap.get(connectionKey);
                // A missing entry or one that still has services leaves the map untouched, but the
                // message still counts as handled.
                if (connectionInfo != null && connectionInfo.services.isEmpty()) {
                    if (connectionInfo.bound) {
                        ServiceConnectionManager connectionManager = connectionInfo.owner;
                        // Queued what-1 messages carrying this entry's token are removed before
                        // the unbind. bound and state are then updated before the entry leaves the
                        // map.
                        connectionManager.handler.removeMessages(1, connectionInfo.token);
                        connectionManager.serviceBinder.unbindService(connectionManager.context, connectionInfo);
                        connectionInfo.bound = false;
                        connectionInfo.state = 2;
                    }
                    hashMap.remove(connectionKey);
                }
            }
            return true;
        } else if (i != 1) {
            return false;
        } else {
            HashMap hashMap2 = this.manager.connections;
            synchronized (hashMap2) {
                ConnectionKey connectionKey2 = (ConnectionKey) message.obj;
                ConnectionInfo connectionInfo2 = (ConnectionInfo) hashMap2.get(connectionKey2);
                // Only an entry whose state is exactly 3 gets the callback; a missing entry or any
                // other state ends here.
                if (connectionInfo2 != null && connectionInfo2.state == 3) {
                    String.valueOf(connectionKey2);
                    ComponentName componentName3 = connectionInfo2.componentName;
                    // With no recorded component, a ComponentName is built from the key's package,
                    // after it passes through ComponentNames.validate, with the class "unknown",
                    // so onServiceDisconnected never gets null.
                    if (componentName3 == null) {
                        String str = connectionKey2.packageName;
                        ComponentNames.validate(str);
                        componentName2 = new ComponentName(str, "unknown");
                    } else {
                        componentName2 = componentName3;
                    }
                    connectionInfo2.onServiceDisconnected(componentName2);
                }
            }
            return true;
        }
    }
}
