/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package app.mlite;

public final class EmptyMarker2 {
}
