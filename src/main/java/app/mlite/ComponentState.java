package app.mlite;

import java.util.ArrayList;

/**
 * The start-up of one component (an activity, service or receiver): what started it, how warm
 * the process was, its activity state, how often it was created, and when its start began and
 * ended.
 */
public final class ComponentState {
    public final Class<?> componentClass;
    public final ComponentTimings timings = new ComponentTimings();
    /** What started the component; null when not known. */
    public ApplicationStartInfo referrerInfo;
    /** A ProcessWarmth value. */
    public int processWarmth;
    /** An ActivityState ordinal; 0 when not set. */
    public int activityState;
    public int createCount;
    /** Tags added to the component's start-up marker as they are. */
    public final ArrayList<String> extraTags = new ArrayList<>();

    public ComponentState(Class<?> componentClass) {
        this.componentClass = componentClass;
    }
}
