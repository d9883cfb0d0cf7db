/*
 * Holds the reporter context passed to its constructor in a final field.
 */
package app.mlite;

public final class SourceRefD {
  public final ReporterContext context;

  public SourceRefD(ReporterContext source) {
    context = source;
  }
}
