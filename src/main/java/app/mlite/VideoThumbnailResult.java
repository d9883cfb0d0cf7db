/*
 * Pairs a thumbnail file uri string with the thumbnail's dimensions; either may be null.
 */
package app.mlite;

public final class VideoThumbnailResult {
    public final Dimensions dimensions;
    public final String uri;

    public VideoThumbnailResult(String uri, Dimensions dimensions) {
        this.uri = uri;
        this.dimensions = dimensions;
    }
}
