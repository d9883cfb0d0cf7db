package app.mlite;

/** The last state recorded for one entity (an activity or a proxy object). */
public final class ActivityStateEntry {
    public final Object entity;
    public ActivityState state;

    public ActivityStateEntry(Object entity, ActivityState state) {
        this.entity = entity;
        this.state = state;
    }
}
