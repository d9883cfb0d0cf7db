/*
 * Runnable that reports a foreground-state change to a captured observer set; when the set is
 * empty, run returns without doing anything.
 */
package com.facebook.errorreporting.appstate;

import java.util.HashSet;
import java.util.Iterator;

public final class GlobalAppState$2 implements Runnable {
    public final HashSet observers;
    public final boolean val$isInForeground;

    public GlobalAppState$2(HashSet hashSet, boolean z) {
        this.observers = hashSet;
        this.val$isInForeground = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Iterator it = this.observers.iterator();
        // Only the first element is reached: it is passed over, and run ends with a
        // NullPointerException whose message names the foreground or the background callback,
        // chosen by the flag.
        if (it.hasNext()) {
            it.next();
            if (this.val$isInForeground) {
                throw new NullPointerException("onAppEnteredForeground");
            }
            throw new NullPointerException("onAppLeftForeground");
        }
    }
}
