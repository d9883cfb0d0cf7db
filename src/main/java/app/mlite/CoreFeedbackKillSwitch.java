/*
 * Caches the result of the core feedback-and-report kill-switch check in static fields.
 * ReportButtonClickListener reads these fields directly and calls checkKillSwitch only when
 * nothing is cached yet.
 */
package app.mlite;

import java.util.concurrent.atomic.AtomicInteger;

public final class CoreFeedbackKillSwitch {
    public static Boolean cachedValue;
    public static int cachedState = -1;

    public static boolean checkKillSwitch(AtomicInteger callCounter, TraceSection tracer) {
        boolean z;

        // Reuses the value once it was computed within this session.
        if (cachedValue != null && cachedState == 1) {
            z = cachedValue;
        } else {
            callCounter.getAndIncrement();
            tracer.beginKillSwitchCheck("mlite.frx.core.CoreFeedbackAndReportKillSwitch");
            try {
                // The check yields true. That value is cached with state 1, so later calls skip
                // the counting and tracing.
                boolean queryResult = true;

                cachedValue = queryResult;

                cachedState = 1;

                z = queryResult;
            } catch (Exception e) {
                throw e;
            } finally {
                tracer.endKillSwitchCheck();
            }
        }
        return z;
    }
}
