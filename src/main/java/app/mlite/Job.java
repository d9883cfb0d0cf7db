package app.mlite;

/**
 * A lite job: a class with a public no-argument constructor that the job scheduler builds by name
 * and runs on its executor thread.
 */
public interface Job {
    /**
     * Does the work. Returns true when done; false asks for the job to be run again later, with the
     * job's back-off.
     */
    boolean onRunJob(JobParameters params);
}
