package app.mlite;

import java.util.LinkedHashSet;

/**
 * A set of row ids (contact ids as strings) that keeps the order in which they were added.
 */
public final class IdSet<E> extends LinkedHashSet<E> {
}
