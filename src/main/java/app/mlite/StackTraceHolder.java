package app.mlite;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;

/** A stack trace to report: the text of a trace file, or the frames of a thread. */
public final class StackTraceHolder implements StackTracePrinter {
    private final String text;

    /** Takes the trace text from a file; fails when the file cannot be read or holds nothing. */
    public StackTraceHolder(File traceFile) throws IOException {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new FileReader(traceFile))) {
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
        }
        if (sb.length() == 0) {
            throw new IOException("No stack trace in " + traceFile);
        }
        this.text = sb.toString();
    }

    public StackTraceHolder(StackTraceElement[] frames) {
        StringBuilder sb = new StringBuilder();
        for (StackTraceElement frame : frames) {
            sb.append("\tat ").append(frame).append('\n');
        }
        this.text = sb.toString();
    }

    @Override
    public void printTo(PrintWriter writer) {
        writer.print(text);
    }
}
