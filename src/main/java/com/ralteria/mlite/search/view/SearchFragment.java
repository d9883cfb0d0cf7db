/*
 * Shows search results on a vertical RecyclerView through one combined adapter that holds the
 * results adapter, a loading row and an empty row. Creating the view restores the saved term and
 * starts a data-loader search, choosing all results or contacts only according to useLocalSearch.
 * The observer sits in SharedState.observers only between onResume and onPause, and both changes
 * hold the SharedState class lock. updateStateViews decides which state row is visible from the
 * loading and searching flags and the item count of the results adapter.
 */
package com.ralteria.mlite.search.view;

import app.mlite.AccountsAdapter;
import app.mlite.AddAccountRow;
import app.mlite.ComposerRecipientAdapter;
import app.mlite.ContactSearchAdapter;
import app.mlite.DaoSource;
import app.mlite.LayoutManagerUtil;
import app.mlite.MessageClickListener;
import app.mlite.RecipientAdapter;
import app.mlite.RecyclerScrollListener;
import app.mlite.AsyncListController;
import app.mlite.ScrollToTopListener;
import app.mlite.SearchAllResultsQuery;
import app.mlite.SearchContactResultsQuery;
import app.mlite.SearchFragmentHolder;
import app.mlite.SearchFragmentHolder2;
import app.mlite.SearchResultClickListener;
import app.mlite.SectionResultsTimer;
import app.mlite.SharedState;
import app.mlite.ShareRecipientAdapter;
import app.mlite.ThreadActionCallbacks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralteria.mlite.R;
import com.ralteria.mlite.composer.view.ComposerSearchFragment;
import com.ralteria.mlite.coreui.base.MLiteBaseFragment;
import com.ralteria.mlite.share.view.ShareActivity;
import com.ralteria.mlite.share.view.ShareSearchResultsFragment;

import java.util.List;

public class SearchFragment extends MLiteBaseFragment implements ScrollToTopListener {
    public String searchTerm;
    public RecyclerView recyclerView;
    public ThreadActionCallbacks searchListener;
    /**
     * When true, search loads SearchAllResultsQuery; when false, it loads
     * SearchContactResultsQuery.
     */
    public boolean useLocalSearch = true;
    public RecipientAdapter searchAdapter;
    public AddAccountRow emptyView;
    public AddAccountRow loadingView;
    public boolean loading;
    public boolean searching;
    /**
     * Scroll listeners collected before the view exists. onViewCreated attaches them to the
     * RecyclerView and then clears the list, so each is added once.
     */
    public List<RecyclerScrollListener> pendingItems;
    public List<RecyclerView.ItemDecoration> pendingItemDecorations;

    public final MessageClickListener itemListener = new SearchResultClickListener(this);
    public final SectionResultsTimer localContactsLogger = new SectionResultsTimer("local_contacts");
    public final SectionResultsTimer serverResultsLogger = new SectionResultsTimer("sever_results");
    public final SectionResultsTimer localThreadsLogger = new SectionResultsTimer("local_threads");

    public final Runnable queryRunnable = new SearchFragment$1(this);

    public static void search(SearchFragment fragment) {
        // The call does nothing while the fragment is not attached. Setting searching before
        // updateStateViews keeps the empty row hidden while the request runs.
        if (fragment.isAdded()) {
            fragment.searching = true;
            updateStateViews(fragment);
            String term = fragment.searchTerm != null ? fragment.searchTerm : "";
            DaoSource dao;
            if (fragment.useLocalSearch) {
                dao = new SearchAllResultsQuery(term);
            } else {
                dao = new SearchContactResultsQuery(term);
            }
            AsyncListController request = fragment.getDataLoader().newRequest(dao).setPriority(1);
            // Results are cached, and SearchFragmentHolder2 is notified when the request reports
            // back.
            request.cacheResults = true;
            request.listeners.add(new SearchFragmentHolder2(fragment));
            request.execute();
        }
    }

    public final Runnable emptyStateRunnable = new SearchFragment$6(this);

    // Shows the loading row while loading and the empty row once a finished search found nothing.
    public static void updateStateViews(SearchFragment fragment) {
        // Both rows are created lazily here and in onViewCreated, so whichever runs first creates
        // them.
        if (fragment.loadingView == null) {
            fragment.loadingView = new AddAccountRow(R.layout.mlite_contact_loading);
        }
        fragment.loadingView.setVisible(fragment.loading);

        if (fragment.emptyView == null) {
            fragment.emptyView = new AddAccountRow(R.layout.mlite_contact_empty);
        }
        // The empty row shows only when nothing is loading or searching and an adapter exists with
        // zero items. For example, loading=false, searching=false and 0 items shows it, while
        // searching=true or a null adapter hides it.
        boolean noResults = !fragment.loading && !fragment.searching;
        if (fragment.searchAdapter != null) {
            noResults = noResults && fragment.searchAdapter.getItemCount() == 0;
        } else {
            noResults = false;
        }
        fragment.emptyView.setVisible(noResults);
    }

    public final SearchFragmentHolder observer = new SearchFragmentHolder(this);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                               Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mlite_contact_fragment, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference turns scrollToTop into a no-op until a new view is created.
        recyclerView = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        synchronized (SharedState.class) {
            SharedState.observers.remove(observer);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        synchronized (SharedState.class) {
            SharedState.observers.add(observer);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onViewCreated restores the term only when saved state exists; otherwise the field keeps
        // its current value.
        outState.putString("com.ralteria.mlite.contact.view.SearchFragment.query_search_term", searchTerm);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            searchTerm = savedInstanceState.getString("com.ralteria.mlite.contact.view.SearchFragment.query_search_term");
        }

        // The results adapter, loading row and empty row are added in that order.
        AccountsAdapter adapter = new AccountsAdapter(3);
        // The results adapter is a field, so it survives view recreation and is built only once.
        if (searchAdapter == null) {
            searchAdapter = createAdapter(itemListener);
        }
        adapter.add(searchAdapter);
        if (loadingView == null) {
            loadingView = new AddAccountRow(R.layout.mlite_contact_loading);
        }
        adapter.add(loadingView);
        if (emptyView == null) {
            emptyView = new AddAccountRow(R.layout.mlite_contact_empty);
        }
        adapter.add(emptyView);

        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        LayoutManagerUtil.resetAndSetLayoutManager(recyclerView, layoutManager);
        if (pendingItems != null) {
            for (RecyclerScrollListener listener : pendingItems) {
                recyclerView.addOnScrollListener(listener);
            }
            pendingItems = null;
        }
        // A search starts on every view creation, including after restoring state.
        search(this);
    }

    public final RecipientAdapter createAdapter(MessageClickListener itemClickListener) {
        // The share subclass casts its activity to ShareActivity, so it must be hosted there. The
        // composer subclass also keeps the new adapter in its recipientAdapter field.
        if (this instanceof ShareSearchResultsFragment) {
            return new ShareRecipientAdapter(getContext(), itemClickListener, ((ShareActivity) getActivity()).sentToThreads);
        } else if (this instanceof ComposerSearchFragment) {
            ComposerSearchFragment composerSearchFragment = (ComposerSearchFragment) this;
            return composerSearchFragment.recipientAdapter = new ComposerRecipientAdapter(composerSearchFragment.requireContext(), itemClickListener, composerSearchFragment.searchAgent);
        }
        return new ContactSearchAdapter(getContext(), R.layout.mlite_contact_row, itemClickListener);
    }

    @Override
    public final void scrollToTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }
}
