package app.mlite;

/** A message decoration made for an item: its type (a decoration bit) and its binding. */
public final class DecorationHolder {
    public final int type;
    public final Object binder;

    public DecorationHolder(int type, Object binder) {
        this.type = type;
        this.binder = binder;
    }
}
