package app.mlite;

/** Analytics events of the conversation list. */
public enum ThreadListEvents {
    /** The list reached its end and asked for more conversations. */
    LOAD_MORE(LogMarker.create(null, "mlite_thread_list_load_more"));

    public final LogMarker eventName;

    ThreadListEvents(LogMarker eventName) {
        this.eventName = eventName;
    }
}
