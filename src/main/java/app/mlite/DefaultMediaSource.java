/*
 * Declares a final MediaSourceBase with no members of its own.
 */
package app.mlite;

public final class DefaultMediaSource extends MediaSourceBase {
}
