package app.mlite;

import java.io.File;

/**
 * Where Profilo writes traces and its mmap buffer, and how many trace files it keeps.
 */
public final class ProfiloSettings {
    public final File traceDir;
    public final File mmapDir;
    public long maxAgeMs;
    public int maxFiles;

    public ProfiloSettings(File traceDir, File mmapDir) {
        this.traceDir = traceDir;
        this.mmapDir = mmapDir;
    }
}
