package app.mlite;

import java.io.PrintWriter;

// Adapter that renders a Throwable's stack trace to a supplied PrintWriter.
public final class ThrowableStackPrinter implements StackTracePrinter {
  public final Throwable mThrowable;

  /**
   * Holds the throwable as given; printing only happens later, in printTo.
   */
  public ThrowableStackPrinter(Throwable t) {
    mThrowable = t;
  }

  @Override
  public void printTo(PrintWriter writer) {
    // Writes the full trace, including causes and suppressed exceptions, into the caller's writer.
    mThrowable.printStackTrace(writer);
  }
}
