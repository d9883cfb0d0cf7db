package app.mlite;

import com.facebook.systrace.Systrace;
import com.facebook.systrace.TraceDirect;

/**
 * Builds the begin event of a trace section: its tag and name, plus key/value arguments; flush()
 * writes it when the tag is being traced.
 */
public class TraceEventBuilder {
    public long traceTag;
    public String sectionName;
    /** True for an event that ends the innermost section instead of beginning one. */
    public boolean endSection;
    public final TraceSectionArgs eventArgs = new TraceSectionArgs();

    public TraceEventBuilder addArg(String key, Object value) {
        TraceSectionArgs args = eventArgs;
        if (args.count + 2 > args.values.length) {
            String[] grown = new String[args.values.length * 2];
            System.arraycopy(args.values, 0, grown, 0, args.count);
            args.values = grown;
        }
        args.values[args.count++] = key;
        args.values[args.count++] = String.valueOf(value);
        return this;
    }

    public void flush() {
        if (endSection) {
            if (Systrace.isTagEnabled(traceTag)) {
                TraceDirect.nativeEndSectionWithArgs(eventArgs.values, eventArgs.count);
            }
            return;
        }
        if (sectionName != null && Systrace.isTagEnabled(traceTag)) {
            TraceDirect.nativeBeginSectionWithArgs(sectionName, eventArgs.values, eventArgs.count);
        }
    }
}
