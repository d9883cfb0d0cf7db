/*
 * Hides the soft keyboard whenever the search field's view loses focus.
 */
package app.mlite;

import android.view.View;

import com.ralteria.mlite.search.widget.ToolbarSearchBar;

public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final ToolbarSearchBar searchBar;

    public SearchFocusListener(ToolbarSearchBar searchBar) {
        this.searchBar = searchBar;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        // Gaining focus does nothing here; this listener never shows the keyboard.
        if (!hasFocus) {
            KeyboardUtil.hideKeyboard(view);
        }
    }
}
