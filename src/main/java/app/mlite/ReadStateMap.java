package app.mlite;

/** Read states of threads: thread key to the time (ms) up to which it was read. */
public final class ReadStateMap extends ArrayBackedMap {
}
