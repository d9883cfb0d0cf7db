package app.mlite;

import android.os.HandlerThread;

/**
 * Keeps the writes shown in the UI before the server confirmed them (store
 * "optimistic_writes"). Its work runs on {@link #handler}.
 */
public final class OptimisticWriteManager {
    private static OptimisticWriteManager instance;

    public final OptimisticWriteHandler handler;

    private OptimisticWriteManager() {
        HandlerThread thread = new HandlerThread("OptimisticWriteManager");
        thread.start();
        handler = new OptimisticWriteHandler(thread.getLooper(), this);
    }

    public static synchronized OptimisticWriteManager get() {
        if (instance == null) {
            instance = new OptimisticWriteManager();
        }
        return instance;
    }

    void clearPending() {
        PrefsEditor edit = SharedPrefsProvider.open("optimistic_writes").edit();
        PrefsEditor.clear(edit);
        edit.clearAll = true;
        edit.commit();
    }
}
