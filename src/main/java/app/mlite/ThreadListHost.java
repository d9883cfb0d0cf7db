package app.mlite;

/** The thread list screen that a thread click plugin opens threads from. */
public interface ThreadListHost {
}
