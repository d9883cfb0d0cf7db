package app.mlite;

import java.io.File;

/** The file where power stats wait to be reported; it is deleted once they are. */
public final class StatsFileStore {
    public final MetricFlags flags;
    public final File file;

    public StatsFileStore(MetricFlags flags) {
        this.flags = flags;
        this.file = new File(AppContextHolder.get().getFilesDir(), "power_stats");
    }
}
