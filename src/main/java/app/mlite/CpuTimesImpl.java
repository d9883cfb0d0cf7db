package app.mlite;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Reads the CPU time of the process (CpuTimes) from /proc/self/stat. */
public final class CpuTimesImpl implements MetricCollector {
    /** Clock ticks per second of the times in /proc stat files (USER_HZ). */
    private static final double TICKS_PER_S = 100.0;

    @Override
    public Object create() {
        return new CpuTimes();
    }

    @Override
    public boolean update(Object metric) {
        return readStat(new File("/proc/self/stat"), (CpuTimes) metric) != null;
    }

    /**
     * Reads utime and stime of a /proc stat file into out; returns the process or thread name (the
     * text in parentheses), or null when the file could not be read.
     */
    public static String readStat(File statFile, CpuTimes out) {
        String stat;
        try {
            stat = new String(Files.readAllBytes(statFile.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
        int open = stat.indexOf('(');
        int close = stat.lastIndexOf(')');
        if (open < 0 || close < open) {
            return null;
        }
        // After the name: state is field 3, utime field 14 and stime field 15.
        String[] fields = stat.substring(close + 2).split(" ");
        if (fields.length < 13) {
            return null;
        }
        out.userTimeS = Long.parseLong(fields[11]) / TICKS_PER_S;
        out.systemTimeS = Long.parseLong(fields[12]) / TICKS_PER_S;
        return stat.substring(open + 1, close);
    }
}
