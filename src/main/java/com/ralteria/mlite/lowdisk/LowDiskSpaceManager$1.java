package com.ralteria.mlite.lowdisk;

import app.mlite.AppContextProvider;
import app.mlite.LowDiskSpaceState;
import app.mlite.NotificationCanceller;
import app.mlite.PrefsEditor;
import app.mlite.SharedPrefsProvider;

/**
 * Checks the free space again while a low-disk-space warning is pending: once there is enough,
 * the warning is withdrawn and its notification cancelled.
 */
public final class LowDiskSpaceManager$1 implements Runnable {
    /** Below this many free bytes the device counts as low on space (100 MB). */
    public static final long LOW_SPACE_BYTES = 100L * 1024 * 1024;

    public final LowDiskSpaceState state;

    public LowDiskSpaceManager$1(LowDiskSpaceState state) {
        this.state = state;
    }

    @Override
    public final void run() {
        long freeBytes = AppContextProvider.getContext().getFilesDir().getUsableSpace();
        synchronized (state) {
            state.freeBytes = freeBytes;
            state.checkedAtMs = System.currentTimeMillis();
        }
        if (freeBytes >= LOW_SPACE_BYTES) {
            PrefsEditor editor = SharedPrefsProvider.getStore("cold_start").edit();
            editor.remove("show_low_disk_space_notification");
            editor.apply();
            NotificationCanceller.cancel();
        }
    }
}
