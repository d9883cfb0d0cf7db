package app.mlite;

import com.ralteria.mlite.jobscheduler.JobHandle$1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One claimed scheduled_jobs row while it runs. The runner finishes it exactly once, which sets
 * its session; tasks queued on it run after that, on the thread that finished it.
 */
public final class JobHandle {
    public final long jobId;
    public final long id;
    public final String jobName;
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    public final AtomicBoolean terminated = new AtomicBoolean(false);
    public final List<JobTask> tasks = new ArrayList<>();
    /** Set by JobRunnable while the job runs, null otherwise. */
    public volatile JobParameters parameters;
    /** Null until the job is finished; guarded by this handle. */
    public JobSession session;

    public JobHandle(long jobId, String jobName) {
        this.jobId = jobId;
        this.id = jobId;
        this.jobName = jobName;
    }

    /** Records how the job ended; later calls are ignored. */
    public static void finish(JobHandle handle, boolean cancelled, boolean needsReschedule, Throwable error) {
        synchronized (handle) {
            if (handle.session == null) {
                handle.session = new JobSession(cancelled, needsReschedule, error);
            }
        }
    }

    /** Runs the queued tasks if the job is finished; otherwise they wait for it. */
    public static void runTasks(JobHandle handle) {
        new JobHandle$1(handle).run();
    }

    /** Queues a task for the end of the job; runs it now if the job already finished. */
    public void addTask(JobTask task) {
        synchronized (tasks) {
            tasks.add(task);
        }
        runTasks(this);
    }
}
