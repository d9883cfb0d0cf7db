/*
 * Base for the contact list and the composer's recipient list: it owns the RecyclerView, the
 * contact adapter, the load-more footer, the search bar wiring and the contact subscription.
 * onCreate builds the debounced search strategy and restores search mode. onViewCreated restores
 * hasMoreContacts, wires the list and search bar, then goes to a background executor and back to
 * the UI thread before loadContacts subscribes. onStart and onStop add and remove contactListener
 * in the shared ListenerRegistry and open or close search logging, and onDestroyView unsubscribes.
 * Subclasses override buildItemList, createDataSource, reloadContacts and unsubscribe, while
 * getContactAdapter and openThread branch on ContactFragment versus ComposerFragment.
 */
package com.ralteria.mlite.contact.view;

import app.mlite.AccountsAdapter;
import app.mlite.ActivityLauncher;
import app.mlite.AddAccountRow;
import app.mlite.AsyncListController;
import app.mlite.BackgroundExecutors;
import app.mlite.ComposerContactAdapter;
import app.mlite.ContactAdapter;
import app.mlite.ContactClickHandler;
import app.mlite.ContactDataSource;
import app.mlite.ContactFragmentRef;
import app.mlite.ContactFragmentSetup;
import app.mlite.ContactFragmentWrapper;
import app.mlite.ContactKeyboardScrollListener;
import app.mlite.ContactLayoutManager;
import app.mlite.ContactRefreshFlagSetter;
import app.mlite.ContactScrollListener;
import app.mlite.DaoSource;
import app.mlite.ExperimentConfig;
import app.mlite.IntentFactory;
import app.mlite.ItemInfo;
import app.mlite.LayoutManagerUtil;
import app.mlite.ListAdapterBase;
import app.mlite.ListenerRegistry;
import app.mlite.MessageClickListener;
import app.mlite.PagingCallbacks;
import app.mlite.RecipientAdapter;
import app.mlite.RecyclerScrollListener;
import app.mlite.RowSubscription;
import app.mlite.ScrollToTopListener;
import app.mlite.SearchAgent;
import app.mlite.SearchBarView;
import app.mlite.SearchFunnelLogger;
import app.mlite.SearchStrategy;
import app.mlite.SearchTermListener2;
import app.mlite.ServiceLocator2;
import app.mlite.ThreadActionCallbacks;
import app.mlite.ThreadOpenParams;
import app.mlite.ThreadOpenParamsBuilder;
import app.mlite.ThreadStateListener;
import app.mlite.TypeaheadDebouncer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralteria.mlite.R;
import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.composer.view.ComposerFragment;
import com.ralteria.mlite.lib.LazyFragment;
import com.ralteria.mlite.search.view.SearchFragment;
import com.ralteria.mlite.search.widget.ToolbarSearchBar;

import java.util.List;

public abstract class ContactFragmentBase extends LazyFragment implements ScrollToTopListener {

    public final SearchAgent searchAgent;

    /**
     * A click handler for contact rows, passed to every contact adapter this class creates.
     */
    public final MessageClickListener dataSource;

    /**
     * Scratch holder reused for position lookups; each findAdapterPosition call overwrites it.
     */
    public final ItemInfo itemHolder = new ItemInfo();

    public RecipientAdapter contactAdapter;
    /**
     * Created by onStart or buildItemList, whichever runs first; its visibility follows
     * hasMoreContacts.
     */
    public AddAccountRow footerItem;

    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;

    /**
     * Set by loadContacts and cleared by unsubscribe.
     */
    public RowSubscription contactSubscription;

    public SearchBarView searchBar;
    public EditText searchEditText;
    public SearchStrategy searchStrategy;
    public View emptyView;
    public final RecyclerScrollListener scrollListener;
    public final ContactFragmentWrapper contactListener;

    public final ThreadActionCallbacks pagingListener;

    /**
     * False for a new fragment; onViewCreated(view, bundle) restores it from saved state, using
     * true when the key is absent.
     */
    public boolean hasMoreContacts = false;
    public boolean pendingRefresh;

    private static final String HAS_MORE_CONTACTS_KEY =
            "com.ralteria.mlite.contact.view.ContactFragmentBase.hasMoreContacts";

    public ContactFragmentBase() {
        ServiceLocator2.get();
        contactListener = new ContactFragmentWrapper(this);
        searchAgent = new ContactFragmentSetup(this, getFragmentName());
        dataSource = new ContactClickHandler(this);
        pagingListener = new PagingCallbacks(this);
        scrollListener = new ContactKeyboardScrollListener(this);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Runs the possibly overridden unsubscribe, so a subclass can drop its own subscriptions
        // when the view goes away.
        unsubscribe();
    }

    @Override
    public final void onStop() {
        super.onStop();

        ContactFragmentWrapper listener = contactListener;
        if (listener == null) {
            throw new IllegalArgumentException("listener is null");
        }
        // Removes by identity under the list's lock, and only the first match, which mirrors
        // onStart adding the listener at most once.
        List listeners = ListenerRegistry.listeners;
        synchronized (listeners) {
            for (int i = 0; i < listeners.size(); i++) {
                if (listeners.get(i) == listener) {
                    listeners.remove(i);
                    break;
                }
            }
        }

        if (searchAgent.searchActive) {
            // If we were in search mode, then stop logging.
            SearchFunnelLogger.defaultLogger.endSession();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Covers an onStart that runs before buildItemList has created the footer.
        if (footerItem == null) {
            footerItem = new AddAccountRow(R.layout.load_more_item);
        }
        footerItem.setShowing(hasMoreContacts);

        ContactFragmentWrapper listener = contactListener;
        if (listener == null) {
            throw new IllegalArgumentException("listener is null");
        }
        // The listener is added only if it is not already present, so repeated starts never
        // register it twice.
        List listeners = ListenerRegistry.listeners;
        synchronized (listeners) {
            boolean registered = false;
            for (int i = 0; i < listeners.size(); i++) {
                if (listeners.get(i) == listener) {
                    registered = true;
                    break;
                }
            }
            if (!registered) {
                listeners.add(listener);
            }
        }

        if (searchAgent.searchActive) {
            // Start logging if restored in search mode
            SearchFunnelLogger.defaultLogger.startSession(searchAgent.searchEntryPoint);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchStrategy = new TypeaheadDebouncer(searchAgent,
                ExperimentConfig.getInstance().getInt(710, 500));

        // The same key is written in onSaveInstanceState; a bundle without it leaves search mode
        // off.
        if (savedInstanceState != null) {
            searchAgent.searchActive = savedInstanceState.getBoolean(
                    "com.ralteria.mlite.search.view.SearchFragmentAgent.IsInSearchMode", false);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onViewCreated(view, bundle) under the same key.
        outState.putBoolean(HAS_MORE_CONTACTS_KEY, hasMoreContacts);
        outState.putBoolean("com.ralteria.mlite.search.view.SearchFragmentAgent.IsInSearchMode",
                searchAgent.searchActive);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Restored before the superclass call so the value is in place for whatever that call runs
        // next.
        if (savedInstanceState != null) {
            hasMoreContacts = savedInstanceState.getBoolean(HAS_MORE_CONTACTS_KEY, true);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.list);
        recyclerView.addOnScrollListener(new ContactScrollListener(this));
        recyclerView.addOnScrollListener(scrollListener);
        // The item list comes from the possibly overridden buildItemList and is attached before
        // the layout manager is replaced.
        recyclerView.setAdapter(buildItemList());
        emptyView = view.findViewById(R.id.fragment_empty_view);
        LayoutManagerUtil.resetAndSetLayoutManager(
                recyclerView,
                layoutManager = new ContactLayoutManager(this));

        // A ComposerFragment uses the search bar in its activity's toolbar; any other subclass
        // inflates the stub in its own view.
        searchBar = (this instanceof ComposerFragment) ?
                (SearchBarView) requireActivity().findViewById(R.id.composer_toolbar_search_bar) :
                (ToolbarSearchBar) ((ViewStub) requireView().findViewById(R.id.activity_toolbar_search_bar_stub)).inflate();
        searchEditText = searchBar.getEditText();
        searchBar.setSearchStrategy(searchStrategy);
        SearchAgent agent = searchAgent;
        SearchBarView bar = searchBar;
        // The agent gets the child fragment manager and becomes both the bar's delegate and its
        // term listener's target, and it keeps a reference to the bar.
        agent.fragmentManager = getChildFragmentManager();
        bar.setOnSearchTermChangedListener(new SearchTermListener2(agent));
        bar.setSearchDelegate(agent);
        agent.searchBar = bar;

        // Loading starts after a trip to the background executor and back to the UI thread; if the
        // activity is gone by then, nothing is loaded.
        BackgroundExecutors.executor.execute(new Runnable() {

            @Override
            public void run() {
                ServiceLocator2.get();
                final FragmentActivity activity = ContactFragmentBase.this.getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadContacts(ContactFragmentBase.this);
                        }
                    });
                }
            }
        });
    }

    /**
     * Builds a new controller from createDataSource on every call, so a subclass can switch
     * sources between reloads; the contact adapter is its listener.
     */
    public static void loadContacts(ContactFragmentBase fragment) {
        if (!fragment.isAdded()) {
            // We unsubscribe in onDestroyView();
            return;
        }

        AsyncListController builder =
                fragment.getListControllerFactory()
                        .newBuilder(fragment.createDataSource());
        AsyncListController.setLoadKey(builder, "contact_load_key");
        builder.addListener(fragment.getContactAdapter());
        fragment.contactSubscription = builder.start();
    }

    /**
     * Returns a new two-section list on each call: contact rows, then the load-more footer.
     */
    public AccountsAdapter buildItemList() {
        final RecipientAdapter adapter = getContactAdapter();
        if (footerItem == null) {
            footerItem = new AddAccountRow(R.layout.load_more_item);
        }

        final AccountsAdapter itemList = new AccountsAdapter(2);
        itemList.addAdapter(adapter);
        itemList.addAdapter(footerItem);
        return itemList;
    }

    public DaoSource createDataSource() {
        ServiceLocator2.get();
        return new ContactDataSource();
    }

    /**
     * Created once. A ContactFragment gets a ContactAdapter with this fragment as its menu
     * listener; any other subclass is cast to ComposerFragment, so it must be one. The new adapter
     * also gets a data observer and a reference back to this fragment.
     */
    public final RecipientAdapter getContactAdapter() {
        if (contactAdapter == null) {
            contactAdapter = (this instanceof ContactFragment) ?
                    new ContactAdapter(getContext(), 4, dataSource, this) :
                    new ComposerContactAdapter(getContext(), ((ComposerFragment) this).recipientListener, dataSource);
            ((ListAdapterBase) contactAdapter).registerAdapterDataObserver(
                    new ContactRefreshFlagSetter(ContactFragmentBase.this));
            ((ThreadStateListener) contactAdapter).onThreadUpdated(new ContactFragmentRef(this));
        }
        return contactAdapter;
    }

    public void reloadContacts() {
        loadContacts(this);
    }

    public void unsubscribe() {
        if (contactSubscription != null) {
            // Unregistering and nulling the field make repeated calls do nothing.
            contactSubscription.registry.unregister(contactSubscription.token);
            contactSubscription = null;
        }
    }

    @Override
    public final void scrollToTop() {
        // Does nothing while the superclass's placeholderView is set.
        if (super.placeholderView != null) {
            return;
        }

        recyclerView.scrollToPosition(0);
        SearchFragment searchFragment =
                searchAgent.searchFragment;
        if (searchFragment != null) {
            // Make sure to propagate this call to the SearchFragment, so
            // it'll also scroll the content to the top.
            searchFragment.scrollToTop();
        }
    }

    public final void openThread(ThreadKey key, String senderName, boolean allowNoContact) {
        if (!(this instanceof ContactFragment)) {
            // Outside ContactFragment, the thread opens through an intent dispatched from this
            // fragment; ContactFragment instead passes the same key, name, flags and no-contact
            // flag to its launcher, marked as coming from contacts.
            Intent intent = IntentFactory.create(key, senderName, null, false, true, 262145);
            intent.putExtra("ALLOW_NO_CONTACT", allowNoContact);
            ActivityLauncher.dispatchIntentFromFragment(intent, this);
            return;
        }
        ContactFragment fragment = (ContactFragment) this;
        ThreadOpenParamsBuilder builder = new ThreadOpenParamsBuilder();
        builder.threadKey = key;
        builder.name = senderName;
        builder.fromContacts = true;
        builder.flags = 262145;
        builder.allowNoContact = allowNoContact;
        ThreadOpenParams params = builder.build();
        fragment.launcher.launch(params);
    }

}
