package app.mlite;

import java.util.List;

/**
 * A read-only list (of values read from a flat buffer).
 */
public interface ReadableList<T> extends List<T> {
}
