package app.mlite;

import java.io.PrintWriter;
import java.io.StringWriter;

/** Adds the crash's exception (class, message, stack trace) to a Java crash report. */
public final class JavaCrashCollector implements ReportDataSource {
    @Override
    public void addTo(ReportBuilder report) {
        Throwable error = report.error;
        if (error == null) {
            return;
        }
        StringWriter trace = new StringWriter();
        error.printStackTrace(new PrintWriter(trace));
        report.put("exception_class", error.getClass().getName());
        report.put("exception_message", error.getMessage());
        report.put("java_stack_trace", trace.toString());
    }
}
