package app.mlite;

import java.util.HashMap;
import java.util.Map;

/** Disk use of the process by directory: its path (String) to its DirectoryStats. */
public final class DiskAttribution {
    @SuppressWarnings("rawtypes")
    public final Map mDirectoryMetricsMap = new HashMap<String, DirectoryStats>();
}
