/*
 * Holds the mlite_large_frame_drop marker, whose first part is null, and one shared instance.
 */
package app.mlite;

public final class LargeFrameDropAnalytics {
	public static final LogMarker largeFrameDropKey = LogMarker.create(null, "mlite_large_frame_drop");
	public static final LargeFrameDropAnalytics instance = new LargeFrameDropAnalytics();
}
