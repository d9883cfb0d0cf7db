package app.mlite;

import android.util.Pair;

import java.util.HashMap;
import java.util.Map;

/** The CPU time of each thread of the process: thread id to its name and CpuTimes. */
public final class ThreadCpuMetric {
    /** Each value is a Pair of the name (String) and the CpuTimes. */
    public final Map<Integer, Pair> threadCpuMap = new HashMap<>();
}
