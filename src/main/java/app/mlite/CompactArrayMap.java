package app.mlite;

import androidx.collection.ArrayMap;

/**
 * A map that keeps few entries in compact arrays.
 */
public final class CompactArrayMap extends ArrayMap<Object, Object> {
}
