package com.ralteria.mlite.stickers.plugins.m4Design.composerbuttonm4.view;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import app.mlite.WrappedCursor;

/** The sticker search page of the M4 sticker keyboard. */
public final class StickersM4DesignSearchFragment extends Fragment {
    public RecyclerView recyclerView;
    public View emptyView;
    /** The search text. */
    public String query;
    public boolean loading;
    /** The rows of the last search, until they are shown. */
    public WrappedCursor resultCursor;

    /** Marks the query's search as pending (loading, old rows dropped); it does not start the search. */
    public static void applyQuery(StickersM4DesignSearchFragment fragment, String query) {
        fragment.loading = true;
        fragment.resultCursor = null;
        updateResults(fragment);
    }

    /** Shows the current results: the list is redrawn. */
    public static void updateResults(StickersM4DesignSearchFragment fragment) {
        if (fragment.recyclerView != null && fragment.recyclerView.getAdapter() != null) {
            fragment.recyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
