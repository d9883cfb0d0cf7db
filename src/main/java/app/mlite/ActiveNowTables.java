/*
 * Holds one shared LogMarker, created once from two fixed row-name strings.
 */
package app.mlite;

public final class ActiveNowTables {

  public static final LogMarker tables =
      LogMarker.create("active_now_rows", "active_now_rows_stats");
}
