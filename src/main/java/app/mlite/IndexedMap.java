package app.mlite;

import java.util.Arrays;
import java.util.Objects;

/**
 * A small map kept in insertion order in one array: the key of entry i is at keysAndValues[2i],
 * its value at keysAndValues[2i + 1].
 */
public final class IndexedMap {
    public Object[] keysAndValues = new Object[8];
    private int size;

    public int size() {
        return size;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    private int indexOf(Object key) {
        for (int i = 0; i < size; i++) {
            if (Objects.equals(keysAndValues[i << 1], key)) {
                return i;
            }
        }
        return -1;
    }

    public Object get(Object key) {
        int index = indexOf(key);
        return index < 0 ? null : keysAndValues[(index << 1) + 1];
    }

    /** Sets the key's value and returns the one it replaces, or null. */
    public Object put(Object key, Object value) {
        int index = indexOf(key);
        if (index >= 0) {
            Object old = keysAndValues[(index << 1) + 1];
            keysAndValues[(index << 1) + 1] = value;
            return old;
        }
        if ((size << 1) + 2 > keysAndValues.length) {
            keysAndValues = Arrays.copyOf(keysAndValues, keysAndValues.length * 2);
        }
        keysAndValues[size << 1] = key;
        keysAndValues[(size << 1) + 1] = value;
        size++;
        return null;
    }
}
