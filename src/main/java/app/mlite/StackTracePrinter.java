package app.mlite;

import java.io.PrintWriter;

/** Prints a stack trace to a writer. */
public interface StackTracePrinter {
    void printTo(PrintWriter writer);
}
