package app.mlite;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

/** Turns a finished report file of the session (key=value lines) into a report with its own id. */
public final class ReportAssembler {
    public final ReportFileSet files;
    public final ReportIdProvider idProvider;

    public ReportAssembler(ReportFileSet files, ReportIdProvider idProvider) {
        this.files = files;
        this.idProvider = idProvider;
    }

    public Properties assemble(File reportFile) throws IOException {
        Properties report = readReport(reportFile);
        report.setProperty("report_id", idProvider.newReportId(files.sessionId));
        return report;
    }

    /** The fields of a report file; "\n" in a value stands for a line break. */
    public static Properties readReport(File reportFile) throws IOException {
        Properties report = new Properties();
        for (String line : Files.readAllLines(reportFile.toPath(), StandardCharsets.UTF_8)) {
            int equals = line.indexOf('=');
            if (equals > 0) {
                report.setProperty(line.substring(0, equals),
                        line.substring(equals + 1).replace("\\n", "\n"));
            }
        }
        return report;
    }
}
