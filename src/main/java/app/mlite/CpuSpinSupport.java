package app.mlite;

import java.io.File;

/** CPU spin detection reads the process's CPU time from /proc/self/stat; it works where that file can be read. */
public final class CpuSpinSupport {
    public static final File STAT_FILE = new File("/proc/self/stat");

    private CpuSpinSupport() {
    }

    public static boolean isSupported() {
        return STAT_FILE.canRead();
    }
}
