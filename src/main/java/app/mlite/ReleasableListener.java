/*
 * Base for a listener proxy registered with a GmsServiceClient. release drops the wrapped listener
 * and removes this proxy from the owner's listenerProxies.
 */
package app.mlite;

import java.util.ArrayList;

public abstract class ReleasableListener {
    public final GmsServiceClient owner;
    public Object listener;
    public boolean released;

    public ReleasableListener(GmsServiceClient owner, Object obj) {
        this.owner = owner;
        this.listener = obj;
        this.released = false;
    }

    /**
     * Each step takes its own lock: first this object, then the owner's list.
     */
    public final void release() {
        synchronized (this) {
            this.listener = null;
        }
        ArrayList arrayList = this.owner.listenerProxies;
        synchronized (arrayList) {
            arrayList.remove(this);
        }
    }
}
