/*
 * Clear-button handler for ToolbarSearchBar that logs the click, empties the text field and brings
 * the keyboard back.
 */
package app.mlite;

import android.view.View;

import com.ralteria.mlite.search.widget.ToolbarSearchBar;

public final class SearchClearClickListener implements View.OnClickListener {
    public final ToolbarSearchBar searchBar;

    public SearchClearClickListener(ToolbarSearchBar searchBar) {
        this.searchBar = searchBar;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ClickLogger.logClick(view);
        ToolbarSearchBar searchBar = this.searchBar;
        // Setting empty text notifies any TextWatcher attached to the field.
        searchBar.editText.setText("");
        KeyboardUtil.showKeyboard(searchBar.editText);
    }
}
