package app.mlite;

/** CPU time in user and system mode, in seconds. */
public final class CpuTimes {
    public double userTimeS;
    public double systemTimeS;

    public void addFrom(CpuTimes other) {
        userTimeS += other.userTimeS;
        systemTimeS += other.systemTimeS;
    }

    /** Writes this plus other into out, and returns out. */
    public CpuTimes merge(CpuTimes other, CpuTimes out) {
        out.userTimeS = userTimeS + other.userTimeS;
        out.systemTimeS = systemTimeS + other.systemTimeS;
        return out;
    }
}
