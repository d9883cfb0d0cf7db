package app.mlite;

/** Base of the scroll listeners that measure a list while it scrolls. */
public abstract class ScrollListenerBase extends ScrollListener {
}
