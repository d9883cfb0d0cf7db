package app.mlite;

/** Base of the objects that take a view's events to the screen that owns the view. */
public abstract class ViewEventListener {
}
