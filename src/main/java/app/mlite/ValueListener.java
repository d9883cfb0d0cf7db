package app.mlite;

/** Told each time a watched number (e.g. the unseen count of the other accounts) is read anew. */
public interface ValueListener {
    void onValueChanged(int value);
}
