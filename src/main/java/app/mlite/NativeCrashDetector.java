/*
 * Starts native crash dump capture for the session whose id the report files carry, with a dump
 * size cap chosen by whether the user is an employee; getType tags what this detector reports as
 * native crashes.
 */
package app.mlite;

import android.content.Context;

import com.facebook.breakpad.BreakpadManager;

/** The native crash collector: starts breakpad, which writes a minidump when native code crashes. */
public final class NativeCrashDetector extends ReportDetector {
    public final Context context;
    public final NativeCrashOptions options;
    public final boolean isEmployee;

    public NativeCrashDetector(ReportFileSet files, CollectorManager collectorManager,
            Context context, NativeCrashOptions options, boolean isEmployee) {
        super(files, collectorManager);
        this.context = context;
        this.options = options;
        this.isEmployee = isEmployee;
    }

    @Override
    public SessionEventType getType() {
        return SessionEventType.NATIVE_CRASH;
    }

    @Override
    public void start() {
        // With the default options, an employee gets a 4 MiB cap and anyone else 1 MiB.
        int maxSize = isEmployee ? options.employeeMaxMinidumpSize : options.maxMinidumpSize;
        BreakpadManager.start(context, options.minidumpFlags, maxSize, files.sessionId);
    }
}
