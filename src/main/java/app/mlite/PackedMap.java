package app.mlite;

/** An {@link ArrayBackedMap} that can also be read by key. */
public final class PackedMap extends ArrayBackedMap {
    public Object get(Object key) {
        for (int i = 0; i < size(); i++) {
            if (array[i << 1].equals(key)) {
                return array[(i << 1) + 1];
            }
        }
        return null;
    }

    public boolean containsKey(Object key) {
        return get(key) != null;
    }
}
