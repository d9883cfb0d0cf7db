/*
 * Integer codes 1 to 6 for memory events. getName maps each code to the name string that is
 * written into logged events.
 */
package app.mlite;

/** Names of the memory events that the memory metrics manager hands to its listeners. */
public final class MemoryEventType {
    public static final int FOREGROUND = 1;
    public static final int BACKGROUND = 2;
    public static final int PERIODIC = 3;
    public static final int NAVIGATION = 4;
    public static final int START_PERIODIC = 5;
    public static final int STOP_PERIODIC = 6;

    private MemoryEventType() {
    }

    public static String getName(int type) {
        // Any other code, such as 0 or 7, gives "UNKNOWN" rather than an error.
        switch (type) {
            case FOREGROUND:
                return "FOREGROUND";
            case BACKGROUND:
                return "BACKGROUND";
            case PERIODIC:
                return "PERIODIC";
            case NAVIGATION:
                return "NAVIGATION";
            case START_PERIODIC:
                return "START_PERIODIC";
            case STOP_PERIODIC:
                return "STOP_PERIODIC";
            default:
                return "UNKNOWN";
        }
    }
}
