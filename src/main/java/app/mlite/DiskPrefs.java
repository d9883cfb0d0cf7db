package app.mlite;

/** The "disk_usage_prefs" store: when the low disk space warning was last shown. */
public final class DiskPrefs {
    public static final ConfigStore prefs = TableBuilder.get("disk_usage_prefs");

    private DiskPrefs() {
    }
}
