/*
 * App-state listener holding the reporter context passed at construction.
 */
package app.mlite;

public final class SourceRefA implements AppStateListener {
  public final ReporterContext context;

  public SourceRefA(ReporterContext source) {
    context = source;
  }
}
