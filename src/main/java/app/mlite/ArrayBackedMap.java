package app.mlite;

import java.util.Arrays;

/**
 * A small map kept in one array: the key of entry i at array[i << 1], its value right after.
 * Keys are compared with equals.
 */
public class ArrayBackedMap {
    public Object[] array = new Object[8];
    private int size;

    public int size() {
        return size;
    }

    /** Sets the value of the key, adding the entry when the key is new. */
    public void put(Object key, Object value) {
        for (int i = 0; i < size; i++) {
            if (array[i << 1].equals(key)) {
                array[(i << 1) + 1] = value;
                return;
            }
        }
        if ((size << 1) == array.length) {
            array = Arrays.copyOf(array, array.length * 2);
        }
        array[size << 1] = key;
        array[(size << 1) + 1] = value;
        size++;
    }

    public void clear() {
        Arrays.fill(array, 0, size << 1, null);
        size = 0;
    }
}
