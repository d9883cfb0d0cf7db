package app.mlite;

/**
 * A type with no members, used only as a marker.
 * Has no fields or methods, so its instances carry no state.
 * Class with no members.
 */
public final class EmptyMarker {
}
