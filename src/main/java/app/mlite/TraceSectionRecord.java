/*
 * TraceEventBuilder subclass holding one section's name, listener, start time and arguments, which
 * start as a new TraceSectionArgs.
 */
package app.mlite;

public final class TraceSectionRecord extends TraceEventBuilder {
    public String name;
    public TraceSectionListener listener;
    public TraceSectionArgs args = new TraceSectionArgs();
    public long startTime;
}
