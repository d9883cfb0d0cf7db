package app.mlite;

import com.ralteria.mlite.search.view.SearchFragment;

/**
 * Gets the stored results of one search of a search screen: they go to the screen's adapter, the
 * loading row goes and, with no results, the empty row shows. Results of an older term than the
 * one the screen searches now are dropped.
 */
public final class SearchFragmentHolder2 implements CursorCallback {
    public final SearchFragment fragment;
    public final String searchTerm;

    public SearchFragmentHolder2(SearchFragment fragment) {
        this.fragment = fragment;
        this.searchTerm = fragment.searchTerm;
    }

    @Override
    public void onLoadFinished(Object result) {
        if (!java.util.Objects.equals(searchTerm, fragment.searchTerm) || fragment.searchAdapter == null) {
            return;
        }
        ((CursorCallback) fragment.searchAdapter).onLoadFinished(result);
        fragment.searching = false;
        fragment.loading = false;
        SearchFragment.updateStateViews(fragment);
    }

    @Override
    public void onError() {
        fragment.searching = false;
        fragment.loading = false;
        SearchFragment.updateStateViews(fragment);
    }
}
