package app.mlite;

/**
 * Objects by int key, in key order, like android.util.SparseArray, with its fields open: removed
 * entries are marked DELETED (garbage) and compacted away by gc before the next lookup by index.
 */
public final class SparseObjectArray {
    public static final Object DELETED = new Object();

    public int[] keys = new int[10];
    public Object[] values = new Object[10];
    public int size;
    public boolean garbage;

    /** Drops the entries marked DELETED, keeping the others in key order. */
    public static void gc(SparseObjectArray array) {
        int kept = 0;
        for (int i = 0; i < array.size; i++) {
            Object value = array.values[i];
            if (value != DELETED) {
                array.keys[kept] = array.keys[i];
                array.values[kept] = value;
                kept++;
            }
        }
        for (int i = kept; i < array.size; i++) {
            array.values[i] = null;
        }
        array.size = kept;
        array.garbage = false;
    }

    public synchronized void put(int key, Object value) {
        int index = IntArraySearch.binarySearch(keys, size, key);
        if (index >= 0) {
            values[index] = value;
            return;
        }
        if (garbage) {
            gc(this);
            index = IntArraySearch.binarySearch(keys, size, key);
        }
        index = ~index;
        if (size == keys.length) {
            int[] newKeys = new int[size * 2];
            Object[] newValues = new Object[size * 2];
            System.arraycopy(keys, 0, newKeys, 0, size);
            System.arraycopy(values, 0, newValues, 0, size);
            keys = newKeys;
            values = newValues;
        }
        System.arraycopy(keys, index, keys, index + 1, size - index);
        System.arraycopy(values, index, values, index + 1, size - index);
        keys[index] = key;
        values[index] = value;
        size++;
    }

    public Object valueAt(int index) {
        if (garbage) {
            gc(this);
        }
        return values[index];
    }
}
