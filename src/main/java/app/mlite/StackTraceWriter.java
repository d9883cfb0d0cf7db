package app.mlite;

import java.io.OutputStream;
import java.io.PrintWriter;

// Adapts a StackTracePrinter to an OutputStream by wrapping the stream in a
// PrintWriter. The writer is closed at the end of this method; if the printer
// throws, errors while closing are ignored and the original error is rethrown.
public final class StackTraceWriter implements OutputWriter {
  public final StackTracePrinter mStackTracePrinter;

  public StackTraceWriter(StackTracePrinter printer) {
    mStackTracePrinter = printer;
  }

  @Override
  public void writeTo(OutputStream outputStream) {
    // Wraps the target stream; closing the PrintWriter below closes this wrapper too.
    OutputStreamWrapper wrapper = new OutputStreamWrapper(outputStream, false);
    PrintWriter writer = new PrintWriter(wrapper, false);
    try {
      mStackTracePrinter.printTo(writer);
    } catch (Throwable e) {
      // A failure while closing must not hide the printer's own error, so it is swallowed and the
      // first error is rethrown.
      try {
        writer.close();
      } catch (Throwable closeError) {
      }
      throw e;
    }
    // Only reached on success, so the writer is closed exactly once on either path.
    writer.close();
  }
}
