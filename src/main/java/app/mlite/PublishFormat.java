package app.mlite;

/** The format that the server publishes messages in, as the client's connect info asks for it. */
public final class PublishFormat extends ThriftEnumValue {
    private PublishFormat(int value) {
        super(value);
    }

    public static PublishFormat findByValue(int value) {
        return new PublishFormat(value);
    }
}
