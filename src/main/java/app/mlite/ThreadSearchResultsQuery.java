/*
 * Describes the thread search-results query. The constructor takes the search term, the sender
 * name and the thread name, in that order, and the overrides return fixed names.
 */
package app.mlite;

public final class ThreadSearchResultsQuery extends DaoFactory {
    public final String searchTerm;
    public final String senderName;
    public final String threadName;

    public ThreadSearchResultsQuery(String str, String str2, String str3) {
        this.searchTerm = str;
        this.senderName = str2;
        this.threadName = str3;
    }

    @Override
    public final Object[] getQueryArgs() {
        return new Object[]{"android_mlite_thread_search_results_query"};
    }

    @Override
    public final String getMsysName() {
        return "AndroidMliteThreadSearchResultsQueryMsys";
    }
}
