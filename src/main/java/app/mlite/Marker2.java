package app.mlite;

/** Marker type with no members; implementing it is all that its users look for. */
public interface Marker2 {
}
