package app.mlite;

/** The device battery: its level in per mille of full, and the ms spent charging. */
public final class AttributionEvent extends StatsMetric {
    public static final int LEVEL_PER_MILLE = 0;
    public static final int CHARGING_MS = 1;

    public AttributionEvent() {
        super(2);
    }
}
