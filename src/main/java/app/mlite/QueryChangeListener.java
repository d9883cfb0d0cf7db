package app.mlite;

/** Told the new text of a search box each time it changes. */
public interface QueryChangeListener {
    void onQueryChanged(String query);
}
