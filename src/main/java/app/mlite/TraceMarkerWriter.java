package app.mlite;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Writes marker lines to the kernel's trace marker file, when the process may write it. */
public final class TraceMarkerWriter {
    public static final File MARKER_FILE = new File("/sys/kernel/debug/tracing/trace_marker");

    public static void write(String line) {
        if (!MARKER_FILE.canWrite()) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(MARKER_FILE, true)) {
            out.write(line.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Logger.warn("TraceMarkerWriter", "Could not write trace marker", e);
        }
    }
}
