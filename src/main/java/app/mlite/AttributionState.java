package app.mlite;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The records of one battery attribution period: whether one is running, the records taken in it
 * and the totals by source. Callers hold the object's lock while they change it.
 */
public abstract class AttributionState {
    public boolean active;
    public final ArrayList<Object> records = new ArrayList<>();
    public final HashMap<String, Long> stats = new HashMap<>();

    /** Starts a new attribution period: no records yet. */
    public synchronized void reset() {
        active = false;
        records.clear();
        stats.clear();
    }
}
