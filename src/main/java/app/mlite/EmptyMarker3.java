/*
 * Declares a final class with no members, usable only as a marker.
 */
package app.mlite;

public final class EmptyMarker3 {}
