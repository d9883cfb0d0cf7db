package app.mlite;

/** The entry payload and position that a row holder bound last; its listeners act on them. */
public final class ListItemHelper {
    public final MessageFormatter formatter;
    public Object item;
    public int position = -1;

    public ListItemHelper(MessageFormatter formatter) {
        this.formatter = formatter;
    }
}
