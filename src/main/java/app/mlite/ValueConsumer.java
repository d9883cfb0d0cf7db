package app.mlite;

/** Takes each finished batch of values. */
public interface ValueConsumer {
    void accept(ValueSnapshot snapshot);
}
