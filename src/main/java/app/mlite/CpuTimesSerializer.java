package app.mlite;

/** Adds the CPU time of the process (CpuTimes) to the event. */
public final class CpuTimesSerializer extends MetricSerializer {
    @Override
    public void serialize(Object metric, StatsWriter writer) {
        CpuTimes times = (CpuTimes) metric;
        writer.event.put("cpu_user_time_s", times.userTimeS);
        writer.event.put("cpu_system_time_s", times.systemTimeS);
    }
}
