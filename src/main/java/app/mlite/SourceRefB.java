/*
 * Holds the reporter context passed to its constructor in a final field.
 */
package app.mlite;

public final class SourceRefB {
  public final ReporterContext context;

  public SourceRefB(ReporterContext source) {
    context = source;
  }
}
