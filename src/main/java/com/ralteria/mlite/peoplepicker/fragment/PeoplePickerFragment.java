package com.ralteria.mlite.peoplepicker.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.mlite.KeyboardUtil;

import com.ralteria.mlite.search.widget.ToolbarSearchBar;

/**
 * Screen for picking people (for a new conversation, a group or a story audience). Its search bar
 * is shown in search mode and hidden, with its term cleared, outside it.
 */
public class PeoplePickerFragment extends Fragment {
    public ToolbarSearchBar searchBar;
    public boolean searchMode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        searchBar = new ToolbarSearchBar(inflater.getContext());
        searchBar.setVisibility(searchMode ? View.VISIBLE : View.GONE);
        root.addView(searchBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return root;
    }

    /** Enters search mode (search bar shown, keyboard up) or leaves it (term cleared, bar hidden). */
    public void setSearchMode(boolean on) {
        searchMode = on;
        ToolbarSearchBar bar = searchBar;
        if (bar == null) {
            return;
        }
        if (on) {
            bar.setVisibility(View.VISIBLE);
            KeyboardUtil.showKeyboard(bar.editText);
        } else {
            bar.clear();
            KeyboardUtil.hideKeyboard(bar.editText);
            bar.setVisibility(View.GONE);
        }
    }
}
