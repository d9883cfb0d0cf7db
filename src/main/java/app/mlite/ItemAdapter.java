package app.mlite;

/** An adapter that can tell whether the item at a position is shown. */
public interface ItemAdapter {

    boolean isItemVisible(int position);
}
