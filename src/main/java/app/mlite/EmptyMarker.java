package app.mlite;

/**
 * A type with no members, used only as a marker.
 */
public final class EmptyMarker {
}
