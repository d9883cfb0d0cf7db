package app.mlite;

import java.util.Arrays;

/**
 * A small map in insertion order: key i sits at array[2 * i] and its value right after it.
 */
public final class ArrayMap {
    public Object[] array = new Object[8];
    private int size;

    public int size() {
        return size;
    }

    private int indexOf(Object key) {
        for (int i = 0; i < size; i++) {
            if (java.util.Objects.equals(array[i << 1], key)) {
                return i;
            }
        }
        return -1;
    }

    public Object get(Object key) {
        int index = indexOf(key);
        return index < 0 ? null : array[(index << 1) + 1];
    }

    /** Sets the key's value; returns the value it had, or null. */
    public Object put(Object key, Object value) {
        int index = indexOf(key);
        if (index >= 0) {
            Object old = array[(index << 1) + 1];
            array[(index << 1) + 1] = value;
            return old;
        }
        if ((size << 1) == array.length) {
            array = Arrays.copyOf(array, array.length * 2);
        }
        array[size << 1] = key;
        array[(size << 1) + 1] = value;
        size++;
        return null;
    }
}
