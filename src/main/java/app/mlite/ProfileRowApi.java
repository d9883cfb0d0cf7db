package app.mlite;

/** A thread's profile row (name, picture, colours, presence) as the thread screen reads it. */
public interface ProfileRowApi {
    /** The thread's capability bits (see ActionVisibility). */
    long getCapabilities();
}
