package app.mlite;

import android.util.Pair;

import java.io.File;

/** Reads the CPU time of each thread (ThreadCpuMetric) from /proc/self/task. */
public final class ThreadMetric implements MetricCollector {
    @Override
    public Object create() {
        return new ThreadCpuMetric();
    }

    @Override
    public boolean update(Object metric) {
        File[] tasks = new File("/proc/self/task").listFiles();
        if (tasks == null) {
            return false;
        }
        ThreadCpuMetric threads = (ThreadCpuMetric) metric;
        threads.threadCpuMap.clear();
        for (File task : tasks) {
            CpuTimes times = new CpuTimes();
            String name = CpuTimesImpl.readStat(new File(task, "stat"), times);
            // A thread that ended since the listing has no stat file any more.
            if (name != null) {
                threads.threadCpuMap.put(Integer.valueOf(task.getName()), new Pair<>(name, times));
            }
        }
        return true;
    }
}
