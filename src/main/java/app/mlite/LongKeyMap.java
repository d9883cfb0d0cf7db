package app.mlite;

import java.util.Arrays;

/**
 * Map from long keys to objects, kept as two sorted parallel arrays (like LongSparseArray).
 * Removals only mark a slot deleted and set garbage; gc compacts the arrays, and every method that
 * works by index compacts first. Code writing values[] by index must call gc itself when garbage
 * is set. Not synchronized.
 */
public final class LongKeyMap {
    private static final Object DELETED = new Object();

    public boolean garbage;
    public long[] keys;
    public Object[] values;
    public int size;

    public LongKeyMap() {
        this(10);
    }

    public LongKeyMap(int capacity) {
        capacity = Math.max(capacity, 1);
        keys = new long[capacity];
        values = new Object[capacity];
    }

    /** Drops the slots marked deleted, keeping the order of the rest. */
    public static void gc(LongKeyMap map) {
        int n = map.size;
        int o = 0;
        long[] keys = map.keys;
        Object[] values = map.values;
        for (int i = 0; i < n; i++) {
            Object val = values[i];
            if (val != DELETED) {
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = val;
                    values[i] = null;
                }
                o++;
            }
        }
        map.garbage = false;
        map.size = o;
    }

    public Object get(long key, Object valueIfMissing) {
        int i = Arrays.binarySearch(keys, 0, size, key);
        if (i < 0 || values[i] == DELETED) {
            return valueIfMissing;
        }
        return values[i];
    }

    public void put(long key, Object value) {
        int i = Arrays.binarySearch(keys, 0, size, key);
        if (i >= 0) {
            values[i] = value;
            return;
        }
        i = ~i;
        if (i < size && values[i] == DELETED) {
            keys[i] = key;
            values[i] = value;
            return;
        }
        if (garbage && size >= keys.length) {
            gc(this);
            i = ~Arrays.binarySearch(keys, 0, size, key);
        }
        if (size >= keys.length) {
            int n = Math.max(size * 2, 4);
            keys = Arrays.copyOf(keys, n);
            values = Arrays.copyOf(values, n);
        }
        if (size - i != 0) {
            System.arraycopy(keys, i, keys, i + 1, size - i);
            System.arraycopy(values, i, values, i + 1, size - i);
        }
        keys[i] = key;
        values[i] = value;
        size++;
    }

    public void remove(long key) {
        int i = Arrays.binarySearch(keys, 0, size, key);
        if (i >= 0 && values[i] != DELETED) {
            values[i] = DELETED;
            garbage = true;
        }
    }

    public void removeAt(int index) {
        if (values[index] != DELETED) {
            values[index] = DELETED;
            garbage = true;
        }
    }

    public int size() {
        if (garbage) {
            gc(this);
        }
        return size;
    }

    public Object valueAt(int index) {
        if (garbage) {
            gc(this);
        }
        return values[index];
    }

    public int indexOfKey(long key) {
        if (garbage) {
            gc(this);
        }
        return Arrays.binarySearch(keys, 0, size, key);
    }
}
