/*
 * Submits a ToolbarSearchBar search when the keyboard's search action fires, hiding the keyboard
 * first.
 */
package app.mlite;

import android.view.KeyEvent;
import android.widget.TextView;

import com.ralteria.mlite.search.widget.ToolbarSearchBar;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final ToolbarSearchBar searchBar;

    public SearchEditorActionListener(ToolbarSearchBar searchBar) {
        this.searchBar = searchBar;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // 3 is EditorInfo.IME_ACTION_SEARCH. Other actions return false and keep their default
        // handling.
        if (actionId != 3) {
            return false;
        }
        KeyboardUtil.hideKeyboard(textView);
        SearchSubmitListener2 searchSubmitListener = this.searchBar.submitListener;
        // The action is consumed even when there is no submit listener, so the keyboard still
        // closes.
        if (searchSubmitListener == null) {
            return true;
        }
        searchSubmitListener.onSearchSubmitted();
        return true;
    }
}
