package app.mlite;

/**
 * A listener handed one event: work queued on a job handle (given how the job ended), or a
 * listener of app events.
 */
public interface JobTask {
    void onEvent(Labeled event);
}
