package app.mlite;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Opens the gallery to pick an image for a screen under the screen's request code; the screen
 * hands the answer back (deliver, from its onActivityResult) and it goes to the callback once.
 */
public final class PickerLauncher {
    /** Told the gallery's answer. */
    public interface Callback {
        void onPicked(int resultCode, Intent data);
    }

    private static final Map<Activity, SparseArray<Callback>> PENDING = new WeakHashMap<>();

    private PickerLauncher() {
    }

    public static void launch(Activity host, int requestCode, Callback onReady) {
        synchronized (PENDING) {
            SparseArray<Callback> callbacks = PENDING.get(host);
            if (callbacks == null) {
                callbacks = new SparseArray<>();
                PENDING.put(host, callbacks);
            }
            callbacks.put(requestCode, onReady);
        }
        host.startActivityForResult(MediaPickIntents.createPickIntent(false, null), requestCode);
    }

    /** An answer that no pick of this screen waits for is ignored. */
    public static void deliver(Activity host, int requestCode, int resultCode, Intent data) {
        Callback callback;
        synchronized (PENDING) {
            SparseArray<Callback> callbacks = PENDING.get(host);
            callback = callbacks == null ? null : callbacks.get(requestCode);
            if (callback != null) {
                callbacks.remove(requestCode);
            }
        }
        if (callback != null) {
            callback.onPicked(resultCode, data);
        }
    }
}
