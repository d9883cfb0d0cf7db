package app.mlite;

import java.util.LinkedHashMap;

/** A map that keeps its entries in the order they were put, oldest first. */
public final class TimestampCache<K, V> extends LinkedHashMap<K, V> {
}
