/*
 * View provider that returns the people picker's existing search bar instead of inflating a new
 * view, and asks for the large tile size as both its default and preferred size.
 */
package app.mlite;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralteria.mlite.peoplepicker.fragment.PeoplePickerFragment;

public final class SearchBarViewProvider implements ViewProvider2 {
    public final PeoplePickerFragment fragment;

    public SearchBarViewProvider(PeoplePickerFragment peoplePickerFragment) {
        this.fragment = peoplePickerFragment;
    }

    @Override
    public final int getDefaultSizeRes() {
        return TileSize.LARGE.getSizeRes();
    }

    @Override
    public final int getPreferredSizeRes() {
        return TileSize.LARGE.getSizeRes();
    }

    @Override
    public final View createView(LayoutInflater layoutInflater, ViewGroup frameLayout) {
        // The inflater and parent are not used; if the fragment's searchBar is null, null is
        // returned.
        return fragment.searchBar;
    }
}
