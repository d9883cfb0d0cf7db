package app.mlite;

/** A scheduled job: what it is (its info and parameters) and whom it reports to. */
public abstract class JobBase {
    public final JobInfo jobInfo;
    public final JobParams params;
    public final JobListener listener;
    public final JobContext context;
    public final JobLogger logger;

    protected JobBase(JobInfo jobInfo, JobParams params, JobListener listener, JobContext context, JobLogger logger) {
        this.jobInfo = jobInfo;
        this.params = params;
        this.listener = listener;
        this.context = context;
        this.logger = logger;
    }
}
