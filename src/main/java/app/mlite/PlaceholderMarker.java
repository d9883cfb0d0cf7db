/*
 * Empty marker interface that declares no methods.
 */
package app.mlite;

public interface PlaceholderMarker {
}
