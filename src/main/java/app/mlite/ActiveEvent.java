package app.mlite;

/** Posted on the sync queue when the app becomes active (true) or inactive (false). */
public final class ActiveEvent implements Event {
    public final boolean active;

    public ActiveEvent(boolean active) {
        this.active = active;
    }
}
