package app.mlite;

/** How warm the process was when a component started. */
public final class ProcessWarmth {
    public static final int UNKNOWN = 0;
    /** The process was started for the component. */
    public static final int COLD = 1;
    /** The process was running, the component was created anew. */
    public static final int WARM = 2;
    /** The component was brought back from the background. */
    public static final int HOT = 3;

    private ProcessWarmth() {
    }

    public static String toLabel(int warmth) {
        switch (warmth) {
            case COLD:
                return "cold";
            case WARM:
                return "warm";
            case HOT:
                return "hot";
            default:
                return "unknown";
        }
    }
}
