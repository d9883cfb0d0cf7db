/*
 * Stores reports as Properties files under dir, and reads, lists and deletes them. write fills in
 * missing metadata fields before saving, and pending returns the stored files oldest first so they
 * can be sent again. Every method is synchronized on the instance, so a write cannot interleave
 * with a read, a listing or a delete from another thread.
 */
package app.mlite;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Keeps the reports that wait to be sent, one ".report" file each in the error reporting folder,
 * with the metadata fields that every report carries.
 */
public final class ReportSerializer {
    public final Context context;
    public final File dir;
    public final ReportMetadataProvider metadataProvider;

    public ReportSerializer(Context context, File dir, ReportMetadataProvider metadataProvider) {
        this.context = context;
        this.dir = dir;
        this.metadataProvider = metadataProvider;
    }

    /** Stores the report (under its report_id) and returns its file. */
    public synchronized File write(Properties report) throws IOException {
        for (Map.Entry<String, String> field : metadataProvider.getMetadata().entrySet()) {
            // Fields already in the report take precedence, and null metadata values are skipped
            // because Properties rejects null.
            if (field.getValue() != null && !report.containsKey(field.getKey())) {
                report.setProperty(field.getKey(), field.getValue());
            }
        }
        // Creates the folder on the first write. If it cannot be made, opening the stream fails
        // with an IOException.
        dir.mkdirs();
        // Without a report_id the name falls back to report_ plus nanoTime, e.g.
        // report_123456.report. A report with the same id overwrites the older file.
        File file = new File(dir, report.getProperty("report_id", "report_" + System.nanoTime()) + ".report");
        try (OutputStream out = new FileOutputStream(file)) {
            report.store(out, null);
        }
        return file;
    }

    public synchronized Properties read(File file) throws IOException {
        Properties report = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            report.load(in);
        }
        return report;
    }

    /** The stored reports, oldest first. */
    public synchronized List<File> pending() {
        File[] files = dir.listFiles((d, name) -> name.endsWith(".report"));
        List<File> pending = new ArrayList<>();
        // listFiles returns null when dir is missing or unreadable, and that gives an empty list.
        if (files != null) {
            Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
            pending.addAll(Arrays.asList(files));
        }
        return pending;
    }

    public synchronized void delete(File file) {
        file.delete();
    }
}
