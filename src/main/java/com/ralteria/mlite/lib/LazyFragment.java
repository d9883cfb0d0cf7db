package com.ralteria.mlite.lib;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.mlite.ListControllerFactory;

import com.ralteria.mlite.R;
import com.ralteria.mlite.coreui.base.MLiteBaseFragment;

/**
 * Base of the contact list screens: inflates the list screen (the list with its empty view, and
 * the container that search results take while a search runs) and hands the view to
 * onViewCreated(View). placeholderView is the view shown while the real one is not built yet; the
 * screen is built at once, so it stays null.
 */
public abstract class LazyFragment extends MLiteBaseFragment {
    public View placeholderView;
    /** The list content, hidden while search results show. */
    public View contentView;
    /** The container of the search results, shown only while searching. */
    public View searchResultsView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contacts, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentView = view.findViewById(R.id.contact_content_view);
        searchResultsView = view.findViewById(R.id.contact_fragment_container);
        onViewCreated(view);
    }

    /** Builds the screen in the created view. */
    public void onViewCreated(View view) {
    }

    /** Makes the list controllers that run this screen's queries. */
    public ListControllerFactory getListControllerFactory() {
        return getDataLoader();
    }
}
