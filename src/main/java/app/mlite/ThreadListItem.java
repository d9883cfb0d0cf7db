package app.mlite;

/**
 * A row of a list (thread list, contacts, settings): it names the layout that shows it.
 */
public interface ThreadListItem {
    int getLayoutRes();
}
