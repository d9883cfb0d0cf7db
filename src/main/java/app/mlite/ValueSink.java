/*
 * Collects keyed values through the ValueCollector superclass and hands them to a ValueConsumer on
 * flush. flush snapshots the current buffer, replaces it with an empty one, then passes the
 * snapshot on, so values added afterwards go into the next batch.
 */
package app.mlite;

public final class ValueSink extends ValueCollector {

  public final ValueConsumer sink;

  public ValueSink(ValueConsumer sink) {
    this.sink = sink;
  }

  @Override
  public ValueCollector addValue(ValueKey key, Object value) {
    super.addValue(key, value);
    // Returning this lets calls be chained; putValue does the same work without a return value.
    return this;
  }

  public void flush() {
    ValueSnapshot snapshot = buffer.snapshot();
    buffer = new ValueBuffer();
    sink.accept(snapshot);
  }

  public void putValue(ValueKey valueKey, Object value) {
    super.addValue(valueKey, value);
  }
}
