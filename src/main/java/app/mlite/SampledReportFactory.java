package app.mlite;

import android.content.Context;

/** Makes the collector of sampled reports; it writes only in sampled sessions. */
public final class SampledReportFactory implements ComponentFactory {
    public final Context context;
    public final boolean sampled;

    public SampledReportFactory(Context context, boolean sampled) {
        this.context = context;
        this.sampled = sampled;
    }

    @Override
    public Object create(LacrimaConfig lacrimaConfig) {
        return new OnDemandCollector(lacrimaConfig.getFiles(), lacrimaConfig.getCollectorManager(),
                SessionEventType.SAMPLED, sampled);
    }
}
