package app.mlite;

/**
 * Gives the key that identifies an item, e.g. to find it again in a list.
 */
public interface KeyExtractor {
    String getKey(Object item);
}
