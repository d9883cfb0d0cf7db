package app.mlite;

/** Flags in the "cold_start" store that the next start acts on. */
public final class StartupFlags {
    private StartupFlags() {
    }

    /** Asks the next start to show (or no longer show) the low-disk-space screen. */
    public static void set(ConfigStore coldStart, boolean showLowDiskSpaceNotification) {
        PrefsEditor editor = coldStart.edit();
        editor.putBoolean("show_low_disk_space_notification", showLowDiskSpaceNotification);
        editor.apply();
    }
}
