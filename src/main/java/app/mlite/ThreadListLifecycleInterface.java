package app.mlite;

/** The thread list lifecycle plugin (mlite.threadlist.lifecycle.ThreadListLifecycleInterfaceSpec). */
public interface ThreadListLifecycleInterface {
}
