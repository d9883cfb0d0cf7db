/*
 * Hides search results when the search term becomes empty or null; this listener ignores other
 * changes to the term.
 */
package app.mlite;

import android.text.TextUtils;

public final class SearchTermListener2 implements SearchTermListener {
    public final SearchAgent searchAgent;

    public SearchTermListener2(SearchAgent searchAgent) {
        this.searchAgent = searchAgent;
    }

    @Override
    public final void onSearchTermChanged(String str) {
        if (TextUtils.isEmpty(str)) {
            this.searchAgent.setSearchActive(false);
        }
    }
}
