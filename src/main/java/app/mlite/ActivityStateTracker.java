package app.mlite;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Process-wide record of each entity's lifecycle state. The most recently changed entity is the
 * current one; destroyed entities are dropped except when they are the current one.
 */
public final class ActivityStateTracker {
    public static ActivityStateTracker sInstance;

    /** Entity to its ActivityStateEntry; raw, as callers iterate its entries untyped. */
    public final Map activityStateByEntity = new LinkedHashMap();
    /** Number of entities that are not destroyed. */
    public int activeEntityCount;
    private ActivityStateEntry current = new ActivityStateEntry(null, ActivityState.INITIAL_STATE);

    public synchronized ActivityStateEntry getCurrentEntry() {
        return current;
    }

    /** Records the entity's new state and returns how many entities are still alive. */
    public synchronized int updateEntityState(Object entity, ActivityState state) {
        ActivityStateEntry entry = (ActivityStateEntry) activityStateByEntity.remove(entity);
        if (entry == null) {
            entry = new ActivityStateEntry(entity, state);
        } else {
            entry.state = state;
        }
        if (state != ActivityState.ACTIVITY_DESTROYED) {
            activityStateByEntity.put(entity, entry);
        }
        current = entry;
        activeEntityCount = activityStateByEntity.size();
        return activeEntityCount;
    }
}
