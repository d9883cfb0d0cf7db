package app.mlite;

/** Gathers keyed values into a batch. */
public abstract class ValueCollector {
    public ValueBuffer buffer = new ValueBuffer();

    public ValueCollector addValue(ValueKey key, Object value) {
        buffer.put(key, value);
        return this;
    }
}
