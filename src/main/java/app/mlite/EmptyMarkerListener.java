/*
 * Declares no members and only supplies an instance of Marker2.
 */
package app.mlite;

public final class EmptyMarkerListener implements Marker2 {
}
