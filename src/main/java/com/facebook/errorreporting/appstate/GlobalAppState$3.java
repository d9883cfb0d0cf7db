/*
 * Runnable that carries an observer set for endpoint changes; an empty set makes run a no-op,
 * otherwise it passes the first element and throws a NullPointerException naming the callback.
 */
package com.facebook.errorreporting.appstate;

import java.util.HashSet;
import java.util.Iterator;

public final class GlobalAppState$3 implements Runnable {
    public final HashSet observers;

    public GlobalAppState$3(HashSet hashSet) {
        this.observers = hashSet;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Iterator it = this.observers.iterator();
        if (it.hasNext()) {
            it.next();
            throw new NullPointerException("onEndpointChanged");
        }
    }
}
