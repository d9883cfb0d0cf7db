package app.mlite;

/** What the thread list hands a thread click to, carried with the click's data. */
public interface ThreadClickHandler {
}
