package app.mlite;

/**
 * Base of the list section types.
 */
public abstract class ListSectionBase {
}
