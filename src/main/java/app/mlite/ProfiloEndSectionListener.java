/*
 * Ends a trace section for an enabled Systrace tag. When the Profilo direct provider is enabled,
 * it logs an end entry: a bare one when there are no arguments, otherwise one followed by the name
 * and key/value arguments. When the provider is off, the section is ended in Systrace instead,
 * natively if available or through a text marker.
 */
package app.mlite;

import com.facebook.profilo.core.TraceEvents;
import com.facebook.profilo.provider.constants.ExternalProviders;
import com.facebook.systrace.Systrace;
import com.facebook.systrace.TraceDirect;

public final class ProfiloEndSectionListener implements TraceSectionListener {
    @Override
    public final void onTraceSection(long traceTag, String name, TraceSectionArgs args) {
        if (Systrace.isTagEnabled(traceTag)) {
            String[] values = args.values;
            int count = args.count;
            TraceEventProvider provider = ExternalProviders.PROFILER_DIRECT;
            // With no args, an end entry is written to the provider only when the provider
            // is enabled.
            if (count == 0 && TraceEvents.isEnabled(provider.providerId)) {
                provider.logger().writeEntry(6, 23, -1606012197, 0L);
            } else if (TraceEvents.isEnabled(provider.providerId)) {
                int entryId = provider.logger().writeEntry(7, 23, -1606012197, 0L);
                provider.logger().writeStringEntry(83, entryId, name);
                // Same pairing as the begin listener: key at i−1, value at i, with a trailing odd
                // key and pairs containing null skipped.
                for (int i = 1; i < count; i += 2) {
                    String key = values[i - 1];
                    String value = values[i];
                    if (key != null && value != null) {
                        int keyId = provider.logger().writeStringEntry(56, entryId, key);
                        provider.logger().writeStringEntry(57, keyId, value);
                    }
                }
            }
            // With the provider off, the end goes to Systrace. The text marker starts with 'E'
            // and, unlike the begin marker, carries no pid or name, only two '|' characters
            // followed by the arguments.
            if (!TraceEvents.isEnabled(provider.providerId) && Systrace.isTagEnabled(traceTag)) {
                if (!TraceDirect.checkNative()) {
                    SectionMessageBuilder builder = new SectionMessageBuilder('E');
                    builder.text.append('|').append('|');
                    builder.appendArgs(values, count);
                    TraceMarkerWriter.write(builder.toString());
                    return;
                }
                TraceDirect.nativeEndSectionWithArgs(values, count);
            }
        }
    }
}
