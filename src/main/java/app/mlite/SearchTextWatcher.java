/*
 * Keeps a ToolbarSearchBar in step with its text. After every edit it shows or hides the clear
 * button, then calls the search strategy, then the term listener.
 */
package app.mlite;

import android.text.Editable;
import android.text.TextWatcher;

import com.ralteria.mlite.search.widget.ToolbarSearchBar;

public final class SearchTextWatcher implements TextWatcher {
    public final ToolbarSearchBar searchBar;

    public SearchTextWatcher(ToolbarSearchBar searchBar) {
        this.searchBar = searchBar;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        ToolbarSearchBar searchBar = this.searchBar;
        // 8 is View.GONE and 0 is View.VISIBLE. Whitespace-only text such as "  " trims to length
        // 0, so the button is hidden.
        searchBar.clearButton.setVisibility(searchBar.getSearchTerm().trim().length() == 0 ? 8 : 0);
        SearchStrategy searchStrategy = searchBar.strategy;
        if (searchStrategy != null) {
            searchStrategy.onSearchRequested();
        }
        SearchTermListener searchTermListener = searchBar.termListener;
        if (searchTermListener != null) {
            // The listener gets the untrimmed term, and only after the strategy has run.
            searchTermListener.onSearchTermChanged(searchBar.getSearchTerm());
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
