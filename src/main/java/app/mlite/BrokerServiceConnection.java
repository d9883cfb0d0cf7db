/*
 * Receives bind results for a GmsServiceClient and reports them to the client's handler as
 * messages. When a real binder arrives, it stores a broker interface under the client's broker
 * lock and then posts message 7 carrying a ServiceConnectedCallback. When the binder is null, it
 * posts message 4 or 5 with argument 16 and the client's current callback generation. On
 * disconnect, it clears the broker under the same lock and posts message 6.
 */
package app.mlite;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.common.internal.IGmsServiceBroker;
import com.google.android.gms.common.internal.IGmsServiceBroker$Stub$zza;

public final class BrokerServiceConnection implements ServiceConnection {
    public final GmsServiceClient owner;
    public final int serviceId;

    public BrokerServiceConnection(GmsServiceClient owner, int serviceId) {
        this.owner = owner;
        this.serviceId = serviceId;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // A null binder gives no broker to store, so only a failure-style message is posted,
        // tagged with the generation counter read from the owner.
        if (iBinder == null) {
            GmsServiceClient owner = this.owner;
            boolean inStateThree;
            synchronized (owner.lock) {
                inStateThree = owner.connectionState == 3;
            }
            int what;
            // The state is read under the owner's lock. In state 3 the null-binder flag is set and
            // message 5 is posted; in any other state message 4 is posted.
            if (inStateThree) {
                owner.nullBinderReceived = true;
                what = 5;
            } else {
                what = 4;
            }
            Handler handler = owner.handler;
            handler.sendMessage(handler.obtainMessage(what, owner.callbackGeneration.get(), 16));
            return;
        }
        synchronized (this.owner.serviceBrokerLock) {
            GmsServiceClient owner2 = this.owner;
            IGmsServiceBroker iGmsServiceBroker;
            // A binder in the same process returns its local interface, which is used directly.
            // Otherwise a stub proxy wraps the remote binder.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IGmsServiceBroker)) {
                iGmsServiceBroker = new IGmsServiceBroker$Stub$zza(iBinder);
            } else {
                iGmsServiceBroker = (IGmsServiceBroker) queryLocalInterface;
            }
            owner2.serviceBroker = iGmsServiceBroker;
        }
        int i = this.serviceId;
        Handler handler2 = this.owner.handler;
        // The broker is assigned before this message is posted, so the handler can read it when it
        // processes message 7.
        handler2.sendMessage(handler2.obtainMessage(7, i, -1, new ServiceConnectedCallback(this.owner, 0)));
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        GmsServiceClient owner = this.owner;
        synchronized (owner.serviceBrokerLock) {
            // Cleared under the same lock that guards the assignment in onServiceConnected.
            owner.serviceBroker = null;
        }
        Handler handler = this.owner.handler;
        handler.sendMessage(handler.obtainMessage(6, this.serviceId, 1));
    }
}
