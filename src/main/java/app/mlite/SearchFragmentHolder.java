/*
 * Immutable holder giving other code a fixed reference to one SearchFragment.
 */
package app.mlite;

import com.ralteria.mlite.search.view.SearchFragment;

/**
 * Holds a SearchFragment.
 */
public final class SearchFragmentHolder {
    public final SearchFragment fragment;

    public SearchFragmentHolder(SearchFragment fragment) {
        this.fragment = fragment;
    }
}
