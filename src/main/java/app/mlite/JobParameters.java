package app.mlite;

import com.ralteria.mlite.jobscheduler.LitePersistableBundle;

/**
 * What a running lite job gets: its stored extras and the flags that ask it to stop.
 */
public final class JobParameters {
    public final LitePersistableBundle extras;
    public final JobFlags flags;

    public JobParameters(LitePersistableBundle extras, JobFlags flags) {
        this.extras = extras;
        this.flags = flags;
    }
}
