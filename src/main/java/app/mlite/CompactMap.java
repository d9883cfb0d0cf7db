package app.mlite;

import androidx.collection.ArrayMap;

/** A map that keeps few entries in little memory. */
public final class CompactMap<K, V> extends ArrayMap<K, V> {
    public CompactMap() {
    }

    public CompactMap(int capacity) {
        super(capacity);
    }
}
