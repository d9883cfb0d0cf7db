package app.mlite;

/**
 * A holder that maps integers to a default or map value.
 */
public final class IntMapWithDefault {
    public CompactArrayMap overrides;
    public final int defaultValue;
    public final int limit;

    public IntMapWithDefault(int i, int i2)
    {
        this.overrides = new CompactArrayMap();
        this.defaultValue = i;
        this.limit = i2;
    }

    /**
     * Returns the override when the key is present, otherwise defaultValue, e.g. overrides {3→7}
     * with default 0: lookup(3)=7, lookup(4)=0. limit is not consulted.
     */
    public final int lookup(int num)
    {
        Integer key = num;
        return this.overrides.containsKey(key) ? (Integer) this.overrides.get(key) : this.defaultValue;
    }
}
