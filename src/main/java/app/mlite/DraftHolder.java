package app.mlite;

/** The inline composer's holder of the thread's title and draft, bound once the thread loaded. */
public final class DraftHolder {
}
