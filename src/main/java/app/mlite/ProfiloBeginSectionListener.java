/*
 * Starts a named trace section when its trace tag is enabled in Systrace. If the Profilo direct
 * provider is enabled, the section name and its key/value arguments are written to the Profilo
 * logger. Otherwise they go to Systrace: natively when TraceDirect's native side is available, or
 * else as a 'B' text marker carrying the pid, name and arguments.
 */
package app.mlite;

import com.facebook.profilo.core.TraceEvents;
import com.facebook.profilo.provider.constants.ExternalProviders;
import com.facebook.systrace.Systrace;
import com.facebook.systrace.TraceDirect;

public final class ProfiloBeginSectionListener implements TraceSectionListener {
    @Override
    public final void onTraceSection(long traceTag, String name, TraceSectionArgs args) {
        if (Systrace.isTagEnabled(traceTag)) {
            String[] args2 = args.values;
            int argument_count = args.count;
            TraceEventProvider profilerDirect = ExternalProviders.PROFILER_DIRECT;
            if (!TraceEvents.isEnabled(profilerDirect.providerId)) {
                if (Systrace.isTagEnabled(traceTag)) {
                    if (!TraceDirect.checkNative()) {
                        SectionMessageBuilder builder = new SectionMessageBuilder('B');
                        builder.appendInt(android.os.Process.myPid());
                        builder.appendString(name);
                        builder.appendArgs(args2, argument_count);
                        TraceMarkerWriter.write(builder.toString());
                        return;
                    }
                    TraceDirect.nativeBeginSectionWithArgs(name, args2, argument_count);
                }
            } else {
                // The returned id links the name entry and the argument entries written next to
                // this section entry.
                int lastBatchId = profilerDirect.logger().writeEntry(7, 22, -1591418627, 0L);
                profilerDirect.logger().writeStringEntry(83, lastBatchId, name);
                // values holds count strings as key, value pairs at indexes 0/1, 2/3 and so on. A
                // trailing odd key is dropped by the i < count bound, and any pair with a null
                // side is skipped. Example: count 5 writes pairs (0,1) and (2,3) only. Each key's
                // entry id links its value entry.
                for (int i = 1; i < argument_count; i += 2) {
                    String key = args2[i - 1];
                    String value = args2[i];
                    if (!(key == null || value == null)) {
                        int keyId = profilerDirect.logger().writeStringEntry(56, lastBatchId, key);
                        profilerDirect.logger().writeStringEntry(57, keyId, value);
                    }
                }
            }
        }
    }
}
