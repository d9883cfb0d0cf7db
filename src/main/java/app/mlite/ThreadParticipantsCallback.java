package app.mlite;

/** Loader callbacks that map the thread's participant ids to their names for admin messages. */
public final class ThreadParticipantsCallback extends CursorLoaderCallbacks {
    public final ThreadViewHost host;

    public ThreadParticipantsCallback(ThreadViewHost host) {
        this.host = host;
    }
}
