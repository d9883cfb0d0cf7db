/*
 * Describes a placeholder search-results query. The constructor keeps only the search term, and
 * useFallback is always set to true.
 */
package app.mlite;

public final class SearchResultsPlaceholderQuery extends DaoFactory {
    public final String searchTerm;
    public final boolean useFallback;

    public SearchResultsPlaceholderQuery(String str) {
        this.searchTerm = str;
        this.useFallback = true;
    }

    @Override
    public final Object[] getQueryArgs() {
        return new Object[]{"search_results_android_mlite_placeholder"};
    }

    @Override
    public final String getMsysName() {
        return "SearchResultsAndroidMlitePlaceholderMsys";
    }
}
