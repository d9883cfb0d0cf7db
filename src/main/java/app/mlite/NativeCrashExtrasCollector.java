package app.mlite;

import android.os.Build;

/** Adds the device's native ABIs, which a native crash dump is read against. */
public final class NativeCrashExtrasCollector implements ReportDataSource {
    @Override
    public void addTo(ReportBuilder report) {
        report.put("device_abis", String.join(",", Build.SUPPORTED_ABIS));
    }
}
