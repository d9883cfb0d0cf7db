package app.mlite;

/** Connection event types that callbacks take. */
public final class ConnectivityEventTypes {
    /** None beyond connect and disconnect, which every callback hears. */
    public static final int[] EVENT_TYPES = new int[0];

    private ConnectivityEventTypes() {
    }
}
