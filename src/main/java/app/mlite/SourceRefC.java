/*
 * Holds the reporter context passed to its constructor in a final field.
 */
package app.mlite;

public final class SourceRefC {
  public final ReporterContext context;

  public SourceRefC(ReporterContext source) {
    context = source;
  }
}
