/*
 * Switches a screen between its normal content and a search results fragment placed in
 * containerViewId, and runs the search when a term is submitted. setSearchActive finds or builds
 * the results fragment, adds or removes it through a fragment transaction, starts or ends the
 * SearchFunnelLogger session and toggles view visibility. onSearchSubmitted logs the attempt, then
 * shows or hides results depending on whether the trimmed term is empty. It starts a background
 * query only when the term changed; otherwise it reruns search on the existing fragment.
 */
package app.mlite;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentManager;

import com.ralteria.mlite.composer.view.ComposerFragment;
import com.ralteria.mlite.composer.view.ComposerSearchFragment;
import com.ralteria.mlite.contact.view.ContactFragment;
import com.ralteria.mlite.contact.view.ContactFragmentBase;
import com.ralteria.mlite.search.view.SearchFragment;
import com.ralteria.mlite.share.view.ShareActivity;
import com.ralteria.mlite.share.view.ShareSearchResultsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows search results in place of the normal content and keeps the search funnel session in step
 * with it. Subclasses must be ShareSearchAgent or ContactFragmentSetup; any other subclass fails the
 * casts below.
 */
public abstract class SearchAgent implements SearchSubmitListener2 {
    /**
     * View id the results fragment is added to; it must be non-zero once a fragment is added.
     */
    public final int containerViewId;
    public boolean searchActive = false;
    /**
     * Entry point name passed to the funnel logger when a session starts.
     */
    public final String searchEntryPoint;
    /**
     * Not set by the constructor; it must be assigned before setSearchActive runs.
     */
    public FragmentManager fragmentManager;
    /**
     * Cached results fragment; null until search is first shown, and null again after search is
     * hidden.
     */
    public SearchFragment searchFragment = null;
    /**
     * Source of the term read in onSearchSubmitted; it must be set before a submit.
     */
    public SearchBarView searchBar;

    public SearchAgent(String str, int i) {
        this.searchEntryPoint = str;
        this.containerViewId = i;
    }

    /**
     * The fragment is found or created and cached before the add, so the transaction adds the same
     * instance that searchFragment holds.
     */
    public final void setSearchActive(boolean z) {
        this.searchActive = z;
        if (z) {
            int i = this.containerViewId;
            SearchFragment fragment = this.searchFragment;
            if (fragment == null) {
                Fragment existing = this.fragmentManager.findFragmentById(i);
                // A fragment already in the container is reused only if it is a SearchFragment.
                if (existing != null && existing instanceof SearchFragment) {
                    fragment = (SearchFragment) existing;
                } else if (!(this instanceof ShareSearchAgent)) {
                    // Not a ShareSearchAgent, so this must be a ContactFragmentSetup; its base
                    // fragment decides which results type is built.
                    ContactFragmentBase base = ((ContactFragmentSetup) this).fragment;
                    base.getChildFragmentManager();
                    if (!(base instanceof ContactFragment)) {
                        // Any base that is not a ContactFragment is cast to ComposerFragment,
                        // which then keeps a link to the new search fragment.
                        ComposerFragment composerFragment = (ComposerFragment) base;
                        ComposerSearchFragment composerSearchFragment = new ComposerSearchFragment();
                        fragment = composerSearchFragment;
                        composerFragment.searchFragment = composerSearchFragment;
                    } else {
                        fragment = new SearchFragment();
                    }
                    // The new fragment reports paging to the base and shares its scroll listener.
                    fragment.searchListener = base.pagingListener;
                    RecyclerScrollListener listener = base.scrollListener;
                    RecyclerView recyclerView = fragment.recyclerView;
                    if (recyclerView != null) {
                        recyclerView.addOnScrollListener(listener);
                    } else {
                        // No view yet: keep the listener until the list is created
                        List list = fragment.pendingItems;
                        if (list == null) {
                            list = new ArrayList<>();
                            fragment.pendingItems = list;
                        }
                        list.add(listener);
                    }
                    if (base instanceof ComposerFragment) {
                        ComposerFragment composerFragment = (ComposerFragment) base;
                        ComposerSearchFragment composerSearchFragment = (ComposerSearchFragment) fragment;
                        boolean multiSelect = composerFragment.multiSelectEnabled;
                        composerSearchFragment.selectionConfig.multiSelectEnabled = multiSelect;
                        boolean singleSelect = !multiSelect;
                        // The composer's multi-select setting is copied, and search reruns only
                        // when the single-select mode actually flips.
                        if (singleSelect != composerSearchFragment.singleSelectMode) {
                            composerSearchFragment.singleSelectMode = singleSelect;
                            SearchFragment.search(composerSearchFragment);
                        }
                        // The composer's selection config then replaces the fragment's own, so
                        // both hold one object, and the adapter is refreshed.
                        composerSearchFragment.selectionConfig = composerFragment.selectionConfig;
                        ComposerRecipientAdapter adapter = composerSearchFragment.recipientAdapter;
                        if (adapter != null) {
                            adapter.notifyChanged();
                        }
                    }
                } else {
                    fragment = new ShareSearchResultsFragment();
                }
                this.searchFragment = fragment;
            }
            // Adding only when not yet added keeps repeated calls with true from adding the
            // fragment twice.
            if (!fragment.isAdded()) {
                FragmentManager manager = this.fragmentManager;
                FragmentTransactionBuilder transaction = new FragmentTransactionBuilder(manager);
                Fragment added = this.searchFragment;
                String tag = added.getTag();
                // The zero-id check runs after the fragment is cached, so an agent with
                // containerViewId 0 throws here on every activation.
                if (i == 0) {
                    throw new IllegalArgumentException("Must use non-zero containerViewId");
                }
                transaction.add(i, added, tag, 2);
                FragmentTransactionBuilder.commit(transaction, false);
            }
            SearchFunnelLogger searchFunnelLogger = SearchFunnelLogger.defaultLogger;
            // A session starts once while search is active; a second activation keeps the running
            // session.
            if (!searchFunnelLogger.sessionActive) {
                searchFunnelLogger.startSession(this.searchEntryPoint);
            }
        } else {
            // Hiding removes the fragment and drops the cache, so the next activation reuses one
            // found in the container or builds a new one.
            if (this.searchFragment != null) {
                FragmentManager manager = this.fragmentManager;
                FragmentTransactionBuilder transaction = new FragmentTransactionBuilder(manager);
                transaction.remove(this.searchFragment);
                FragmentTransactionBuilder.commit(transaction, false);
            }
            this.searchFragment = null;
            SearchFunnelLogger searchFunnelLogger = SearchFunnelLogger.defaultLogger;
            if (searchFunnelLogger.sessionActive) {
                searchFunnelLogger.endSession();
            }
        }
        // Visibility flips last, after the fragment work; 8 is View.GONE and 0 is View.VISIBLE.
        if (!(this instanceof ShareSearchAgent)) {
            ContactFragmentBase base = ((ContactFragmentSetup) this).fragment;
            if (z) {
                base.contentView.setVisibility(8);
                base.searchResultsView.setVisibility(0);
                return;
            }
            base.searchResultsView.setVisibility(8);
            base.contentView.setVisibility(0);
            return;
        }
        // Share agents toggle the activity's search and fragment containers instead of the base
        // fragment's views.
        ShareActivity activity = ((ShareSearchAgent) this).shareActivity;
        activity.searchContainer.setVisibility(z ? 0 : 8);
        activity.fragmentContainer.setVisibility(z ? 8 : 0);
    }

    @Override
    public final void onSearchSubmitted() {
        // Trimming makes a term of only spaces count as empty: "  " hides the results, while " bob
        // " searches for "bob".
        String trim = this.searchBar.getSearchTerm().trim();
        boolean z = !TextUtils.isEmpty(trim);
        SearchFunnelLogger searchFunnelLogger = SearchFunnelLogger.defaultLogger;
        long currentTimeMillis = System.currentTimeMillis();
        searchFunnelLogger.totalSearchAttempts++;
        EventData newInstance = new EventData();
        // The attempt carries search_terms only when an earlier submit left a non-empty term in
        // the logger; the new term is stored after the event.
        if (!TextUtils.isEmpty(searchFunnelLogger.searchTerms)) {
            newInstance.putString("search_terms", trim);
        }
        synchronized (newInstance) {
            newInstance.values.put("timestamp", currentTimeMillis);
        }
        SearchFunnelLogger.logEvent(searchFunnelLogger, "search_session_query_attempt", newInstance);
        searchFunnelLogger.searchTerms = trim;
        // Activating search first guarantees searchFragment is non-null below whenever the term is
        // non-empty.
        setSearchActive(z);
        if (z) {
            SearchFragment searchFragment = this.searchFragment;
            if (!TextUtils.isEmpty(trim)) {
                String trim2 = trim.trim();
                SectionResultsTimer sectionResultsTimer = searchFragment.localContactsLogger;
                // All three section timers are reset on every non-empty submit.
                sectionResultsTimer.reset();
                SectionResultsTimer sectionResultsTimer2 = searchFragment.localThreadsLogger;
                sectionResultsTimer2.reset();
                SectionResultsTimer sectionResultsTimer3 = searchFragment.serverResultsLogger;
                sectionResultsTimer3.reset();
                String str = searchFragment.searchTerm;
                // A new term marks all three timers loading with one timestamp, sets loading,
                // refreshes the state views and runs queryRunnable on a background executor.
                if (str == null || !str.equals(trim2)) {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    searchFragment.searchTerm = trim2;
                    sectionResultsTimer.markLoading(currentTimeMillis2);
                    sectionResultsTimer2.markLoading(currentTimeMillis2);
                    sectionResultsTimer3.markLoading(currentTimeMillis2);
                    searchFragment.loading = true;
                    SearchFragment.search(searchFragment);
                    SearchFragment.updateStateViews(searchFragment);
                    BackgroundExecutors.executor.execute(searchFragment.queryRunnable);
                    return;
                }
                // Same term as before: no background query, the timers are marked pending and
                // SearchFragment.search runs again.
                System.currentTimeMillis();
                sectionResultsTimer.markPending();
                sectionResultsTimer2.markPending();
                sectionResultsTimer3.markPending();
                SearchFragment.search(searchFragment);
            } else {
                throw new IllegalArgumentException("searchTerm cannot be blank");
            }
        }
    }
}
