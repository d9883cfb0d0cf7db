package app.mlite;

/** How many thread rows the list shows at most, and whether their load was started. */
public final class CursorState {
    public int limit = Integer.MAX_VALUE;
    public boolean started;
}
