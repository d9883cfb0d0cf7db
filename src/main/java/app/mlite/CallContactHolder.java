package app.mlite;

/** The contact row of the call screen's peer, as CallCursorListener last loaded it; null when none. */
public final class CallContactHolder {
    public MediaRowCursor cursor;

    public void setCursor(MediaRowCursor cursor) {
        this.cursor = cursor;
    }
}
