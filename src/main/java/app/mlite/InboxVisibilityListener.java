package app.mlite;

/** Told when the inbox is shown or hidden, so that an inbox unit can redraw its rows. */
public interface InboxVisibilityListener {
    void onVisibilityChanged(boolean visible);
}
