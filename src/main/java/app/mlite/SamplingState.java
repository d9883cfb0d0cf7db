package app.mlite;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/** Per-category counts and limits that the soft error collector samples and throttles with. */
public final class SamplingState {
    public final Random random;
    public final Map<String, Long> lastReportTimes = new HashMap<>();
    public final Map<String, Long> errorCounts = new HashMap<>();
    public final Map<String, Long> droppedCounts = new HashMap<>();
    public final Map<String, Long> reportCounts = new HashMap<>();
    /** A category reported again sooner than this is dropped. */
    public long minReportIntervalMs = 60_000;
    public long maxSamplingFrequency = 10_000;
    /** Reports of one category after which it is sampled further. */
    public long reportCountThreshold = 10;
    public long throttledSamplingFrequency = 10;

    public SamplingState(Random random) {
        this.random = random;
    }
}
