/*
 * Contract for a search bar: its text field and term, its listener, delegate and strategy hooks,
 * and clearing.
 */
package app.mlite;

import android.widget.EditText;

public interface SearchBarView {
    EditText getEditText();

    String getSearchTerm();

    void setOnSearchTermChangedListener(SearchTermListener searchTermListener);

    void setSearchDelegate(SearchSubmitListener2 searchSubmitListener);

    void setSearchStrategy(SearchStrategy searchStrategy);

    void clear();
}
