package app.mlite;

/** A topic that the client subscribes to when it connects. */
public final class SubscribeTopic extends ThriftEnumValue {
    private SubscribeTopic(int value) {
        super(value);
    }

    public static SubscribeTopic findByValue(int value) {
        return new SubscribeTopic(value);
    }
}
