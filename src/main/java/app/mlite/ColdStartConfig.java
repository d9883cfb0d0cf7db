/*
 * Holds the shared log marker that ColdStartLogger creates its event from.
 */
package app.mlite;

public final class ColdStartConfig {
    public static final LogMarker coldStartKey = LogMarker.create("mlite", "fbandroid_cold_start");
}
