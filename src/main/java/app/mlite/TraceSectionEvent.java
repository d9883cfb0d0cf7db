/*
 * TraceEventBuilder subclass that adds no fields or methods of its own.
 */
package app.mlite;

public final class TraceSectionEvent extends TraceEventBuilder {
}
