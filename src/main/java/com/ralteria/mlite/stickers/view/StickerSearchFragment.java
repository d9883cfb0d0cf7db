package com.ralteria.mlite.stickers.view;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

/** The sticker search page of the sticker keyboard: a search box over a list of results. */
public final class StickerSearchFragment extends Fragment {
    public RecyclerView recyclerView;
    public boolean loading;
    /** Whether the search box has the focus. */
    public boolean searchFocused;

    /** Shows the current results: the list is redrawn. */
    public static void refreshResults(StickerSearchFragment fragment) {
        if (fragment.recyclerView != null && fragment.recyclerView.getAdapter() != null) {
            fragment.recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    public static void onSearchFocusChanged(StickerSearchFragment fragment, boolean focused) {
        fragment.searchFocused = focused;
    }
}
