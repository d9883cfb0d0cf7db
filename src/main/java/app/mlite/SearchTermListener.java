package app.mlite;

/**
 * Receives the current, untrimmed search term after each text change.
 */
public interface SearchTermListener {
    void onSearchTermChanged(String searchTerm);
}
