package app.mlite;

/**
 * The work behind one kind of group photo job, found by the job's class name.
 */
public interface JobType {
    String getJobName();

    void onRun(JobParams params);
}
