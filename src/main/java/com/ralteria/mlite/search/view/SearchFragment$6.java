/*
 * Runnable that refreshes the fragment's loading and empty rows by calling
 * SearchFragment.updateStateViews.
 */
package com.ralteria.mlite.search.view;

public final class SearchFragment$6 implements Runnable {
    public final SearchFragment fragment;

    public SearchFragment$6(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        SearchFragment.updateStateViews(fragment);
    }
}
