package app.mlite;

/** Told by a conversation's title bar of what happens on it; held by the title bar's state. */
public interface ThreadViewListener {
}
