/*
 * Cursor loader callbacks that keep a reference to the search fragment they serve.
 */
package app.mlite;

import com.ralteria.mlite.search.view.SearchFragment;

public final class SearchLoaderCallbacks extends CursorLoaderCallbacks {
    public final SearchFragment fragment;

    public SearchLoaderCallbacks(SearchFragment fragment) {
        this.fragment = fragment;
    }
}
