package app.mlite;

/** How native crash dumps are taken: breakpad flags and the largest dump kept. */
public final class NativeCrashOptions {
    public long minidumpFlags = 0L;
    public int maxMinidumpSize = 1024 * 1024;
    /** Employees get larger dumps. */
    public int employeeMaxMinidumpSize = 4 * 1024 * 1024;
}
