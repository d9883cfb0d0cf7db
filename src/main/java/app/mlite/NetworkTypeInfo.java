package app.mlite;

/** The kind of network the client is on, as its connect info reports it. */
public final class NetworkTypeInfo extends ThriftEnumValue {
    private NetworkTypeInfo(int value) {
        super(value);
    }

    public static NetworkTypeInfo findByValue(int value) {
        return new NetworkTypeInfo(value);
    }
}
