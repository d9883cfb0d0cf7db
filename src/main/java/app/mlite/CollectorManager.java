package app.mlite;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Writes collectors' reports into the session's report folder: each report is written to a
 * ".tmp" file between start and finish, and finish makes it visible under its final name.
 */
public final class CollectorManager {
    public final ReportFileSet files;
    /** When set, collectors hand report writing to ReportExecutors. */
    public final boolean runAsync;

    public CollectorManager(ReportFileSet files, boolean runAsync) {
        this.files = files;
        this.runAsync = runAsync;
    }

    private File file(Collector collector, ReportType reportType, boolean temporary) {
        String name = reportType.getPrefix() + collector.getType().name().toLowerCase()
            + (temporary ? ".tmp" : ".txt");
        return new File(files.sessionDir, name);
    }

    /** Opens the report of this type for the collector, dropping an unfinished earlier one. */
    public synchronized void start(Collector collector, ReportType reportType) {
        files.sessionDir.mkdirs();
        file(collector, reportType, true).delete();
    }

    /** Closes the report: the written data is moved to its final name. */
    public synchronized void finish(Collector collector, ReportType reportType) {
        File temporary = file(collector, reportType, true);
        if (temporary.exists()) {
            File done = file(collector, reportType, false);
            done.delete();
            temporary.renameTo(done);
        }
    }

    /** Writes one report in a single start/finish bracket. */
    public void report(Collector collector, ReportType reportType, ReportBuilder reportBuilder) {
        start(collector, reportType);
        collect(this, collector, reportType, reportBuilder, 0, collector.getExtraData());
        finish(collector, reportType);
    }

    /** Appends the builder's fields, as key=value lines, to the open report. */
    public static void collect(CollectorManager manager, Collector collector, ReportType reportType,
            ReportBuilder reportBuilder, int sequence, Clock2 clock) {
        synchronized (manager) {
            File file = manager.file(collector, reportType, true);
            file.getParentFile().mkdirs();
            try (Writer out = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
                out.write("sequence=" + sequence + "\n");
                if (clock != null) {
                    out.write("time=" + clock.lastTime + "\n");
                }
                for (Map.Entry<String, String> entry : reportBuilder.entries.entrySet()) {
                    out.write(entry.getKey() + "=" + entry.getValue().replace("\n", "\\n") + "\n");
                }
            } catch (IOException e) {
                // The report is lost; nothing else depends on it.
            }
        }
    }
}
