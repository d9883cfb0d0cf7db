package app.mlite;

/**
 * Work queued on a job handle that runs once the job has finished.
 */
public interface JobTask {
    void execute(JobSession session);
}
