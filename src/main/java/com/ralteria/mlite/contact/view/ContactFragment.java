/*
 * Shows the contact list with a blocked-contacts header, an "active now" section and a requests
 * header placed ahead of the base class's contact rows and load-more footer. The active-now
 * adapter is created lazily, and creating it also starts its own subscription; onViewCreated,
 * reloadContacts and onResume start it again, and unsubscribe drops it along with the base contact
 * subscription. populateContextMenu records the long-pressed row in userState, and
 * onContextItemSelected reads it to open the conversation, toggle follow or show the block dialog,
 * so the menu must be populated before an item is chosen. Confirming that dialog turns ContactGate
 * on.
 */
package com.ralteria.mlite.contact.view;

import app.mlite.AccountsAdapter;
import app.mlite.ActiveNowDataSource;
import app.mlite.ActiveNowQuery;
import app.mlite.ActiveNowRequestListener;
import app.mlite.AsyncListController;
import app.mlite.BackgroundExecutors;
import app.mlite.BlockDialogCallbacks;
import app.mlite.BlockDialogListener;
import app.mlite.BlockUserClickListener;
import app.mlite.ConfirmationCallback;
import app.mlite.ContactAdapter;
import app.mlite.ContactContextMenuListener;
import app.mlite.ContactFragmentCallbacks;
import app.mlite.ContactGate;
import app.mlite.ContactItemClickListener;
import app.mlite.DaoSource;
import app.mlite.FeatureGate2;
import app.mlite.FragmentListener;
import app.mlite.IntMapWithDefault;
import app.mlite.ListAdapterBase;
import app.mlite.ListControllerFactory;
import app.mlite.NamedRow;
import app.mlite.PluginInterfaceFactory;
import app.mlite.RankingPluginWrapper;
import app.mlite.RankingProvider;
import app.mlite.CursorCallback;
import app.mlite.RowSubscription;
import app.mlite.SectionHeaderItem3;
import app.mlite.ServiceLocator2;
import app.mlite.StringUtils;
import app.mlite.ThreadLauncher;
import app.mlite.TopActiveNowContactsPlugin;
import app.mlite.TraceSection;
import app.mlite.UserSession;
import app.mlite.UserState;

import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ralteria.mlite.R;
import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.contact.block.BlockUserDialog;

import java.util.ArrayList;

public class ContactFragment extends ContactFragmentBase implements ConfirmationCallback {

    /**
     * Request code checked by both onCancel and onConfirm; any other code makes them throw
     * IllegalArgumentException.
     */
    private static final int BLOCK_DIALOG_REQUEST_CODE = 1;

    /**
     * Each listener wraps this fragment and lives as long as it; contextMenuListener is also
     * handed to the active-now adapter, so its rows get the same menu.
     */
    public final View.OnCreateContextMenuListener contextMenuListener =
            new ContactContextMenuListener(this);

    public final View.OnClickListener clickListener =
            new ContactItemClickListener(this);

    public final CursorCallback activeNowListener =
            new ActiveNowRequestListener(this);

    public final FragmentListener fragmentListener =
            new ContactFragmentCallbacks(this);

    public final BlockDialogListener blockDialogListener =
            new BlockDialogCallbacks(this);
    /**
     * Null until getActiveNowAdapter first runs; onViewCreated checks it to decide whether the
     * section needs a fresh subscription.
     */
    public ContactAdapter activeNowAdapter;
    /**
     * Set by subscribeActiveNow and cleared by unsubscribe after unregistering its token.
     */
    public RowSubscription activeNowSubscription;

    public SectionHeaderItem3 blockItem;

    /**
     * Row whose context menu was last populated; while it is null, onContextItemSelected defers to
     * the superclass.
     */
    public UserState userState;
    public ThreadLauncher launcher = new ThreadLauncher(this);
    /**
     * Cached result of buildItemList, so the sections are assembled only once per fragment
     * instance.
     */
    public AccountsAdapter adapterItems;
    public boolean saveStateRestored;

    /**
     * Null before the first onResume, so the first resume only records the gate and does not
     * reload.
     */
    public Boolean lastActiveNowEnabled;

    public static ContactAdapter getActiveNowAdapter(ContactFragment fragment) {
        if (fragment.activeNowAdapter == null) {
            // The field is assigned before subscribeActiveNow runs, because that method calls back
            // into this getter; the nested call then returns this adapter instead of creating a
            // second one.
            fragment.activeNowAdapter =
                    new ContactAdapter(fragment.getContext(),
                            2,
                            fragment.dataSource,
                            fragment.contextMenuListener);
            fragment.subscribeActiveNow();
        }
        return fragment.activeNowAdapter;
    }

    @Override
    public final void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Any BlockUserDialog attached as a child, including one the fragment manager restores, is
        // pointed at fragmentListener so its result reaches this fragment.
        if (fragment instanceof BlockUserDialog) {
            ((BlockUserDialog) fragment).listener = fragmentListener;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Reloads only when the gate changed since the last resume: for example, true then false
        // makes reloadContacts pick the plain data source and skip the active-now subscription.
        if (lastActiveNowEnabled != null &&
                lastActiveNowEnabled != FeatureGate2.isEnabled()) {
            reloadContacts();
        }
        lastActiveNowEnabled = FeatureGate2.isEnabled();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveStateRestored = true;
    }

    @Override
    public final void onViewCreated(View view) {
        // When the view is recreated after onDestroyView unsubscribed, the adapter already exists
        // and only needs a new subscription; on the first view, buildItemList inside
        // super.onViewCreated creates the adapter and subscribes.
        if (activeNowAdapter != null) {
            subscribeActiveNow();
        }
        super.onViewCreated(view);
    }

    @Override
    public final AccountsAdapter buildItemList() {
        // Order of sections: blocked header, active-now rows, requests header, then every adapter
        // from the base list.
        AccountsAdapter itemList = adapterItems;
        if (itemList == null) {
            itemList = new AccountsAdapter(4);
            blockItem = new SectionHeaderItem3(
                    new IntMapWithDefault(R.layout.contact_header_item, 1),
                    requireContext().getString(R.string.contact_blocked_section_title),
                    R.id.contact_header_action);
            View.OnClickListener blockActionListener = null;
            // The header action gets a click listener only while ContactGate is off; with the gate
            // on, the listener stays null and visible is false.
            if (!ContactGate.isEnabled()) {
                blockActionListener = clickListener;
            }
            blockItem.setClickListener(R.id.contact_header_action, blockActionListener);
            blockItem.visible = blockActionListener != null;
            // The header starts hidden regardless of the gate.
            blockItem.setShowing(false);
            itemList.addAdapter(blockItem);

            itemList.addAdapter(getActiveNowAdapter(this));

            itemList.addAdapter(new SectionHeaderItem3(
                    new IntMapWithDefault(R.layout.contact_header_item, 3),
                    requireContext().getString(R.string.contact_requests_header_section_title),
                    0));

            // The base list's adapters are copied in one by one rather than nesting the list, so
            // the contact adapter is a direct child and the paging runnable's identity check
            // against getContactAdapter() can match it.
            AccountsAdapter baseItem = super.buildItemList();
            if (baseItem != null) {
                ArrayList<ListAdapterBase> baseItems = baseItem.adapters;
                int baseItemCount = baseItems.size();
                for (int i = 0; i < baseItemCount; i++) {
                    itemList.addAdapter(baseItems.get(i));
                }
            } else {
                itemList.addAdapter(baseItem);
            }

            adapterItems = itemList;
        }
        return itemList;
    }

    @Override
    public final DaoSource createDataSource() {
        // Called on every loadContacts, so a gate change takes effect only after a reload, which
        // onResume triggers.
        if (FeatureGate2.isEnabled()) {
            ServiceLocator2.get();
            return new ActiveNowDataSource();
        } else {
            return super.createDataSource();
        }
    }

    @Override
    public final void reloadContacts() {
        super.reloadContacts();
        // The base reload subscribes the contact list; the active-now section is subscribed
        // afterwards, and subscribeActiveNow returns early when the gate is off.
        subscribeActiveNow();
    }

    @Override
    public final void unsubscribe() {
        super.unsubscribe();
        if (activeNowSubscription != null) {
            // Unregistering and nulling the field means a second unsubscribe call does nothing.
            activeNowSubscription.registry.unregister(activeNowSubscription.token);
            activeNowSubscription = null;
        }
    }

    @Override
    public final void onCancel(int requestCode, Bundle data) {
        if (requestCode != BLOCK_DIALOG_REQUEST_CODE) {
            throw new IllegalArgumentException(StringUtils.concat("Unexpected id: ", requestCode));
        }
    }

    @Override
    public final void onConfirm(int requestCode, Bundle data) {
        if (requestCode != BLOCK_DIALOG_REQUEST_CODE) {
            throw new IllegalArgumentException(StringUtils.concat("Unexpected id: ", requestCode));
        }
        // Sets the gate that buildItemList and onResume read.
        ContactGate.setEnabled(true, "ContactFragment");
    }

    /** The contact rows' menu (getContactAdapter makes this fragment their menu listener). */
    @Override
    public final void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        // The same listener object is given to both adapters, so every contact row gets one menu.
        contextMenuListener.onCreateContextMenu(menu, view, menuInfo);
    }

    /**
     * The item picked in a contact's menu: the message item (titled "View profile": a person's
     * profile opens as the conversation with them), follow or unfollow, or block.
     */
    @Override
    public final boolean onContextItemSelected(MenuItem item) {
        // The state is copied to a local so the background lambda below uses this row even if
        // userState is replaced later.
        UserState user = userState;
        int id = item.getItemId();
        if (user == null) {
            return super.onContextItemSelected(item);
        } else if (id == R.id.menu_contact_control_message) {
            openThread(ThreadKey.create("ONE_TO_ONE:", user.userKey), user.name, false);
        } else if (id == R.id.menu_contact_control_visit_profile) {
            // Toggles follow from the state captured at menu time: a row with following true calls
            // setFollowed(key, false). The call runs on the background executor.
            BackgroundExecutors.executor.execute(
                    () -> ServiceLocator2.get().threadActions.setFollowed(user.userKey, !user.following));
        } else if (id == R.id.menu_contact_control_block) {
            // Uses the child fragment manager, so the dialog is a child of this fragment and
            // onAttachFragment wires its listener.
            new BlockUserClickListener(user.userKey, user.name, getChildFragmentManager()).onClick(getView());
        } else {
            return super.onContextItemSelected(item);
        }
        return true;
    }

    /**
     * Inflates the menu and stores the row's key, name and followed flag in userState before
     * choosing the follow item's title, so a followed row shows the unfollow text. The message
     * item gets the visit-profile text and is hidden for blocked or deactivated rows.
     */
    public static void populateContextMenu(ContactFragment fragment,
            ContextMenu menu, NamedRow namedRow) {
        fragment.requireActivity().getMenuInflater().inflate(R.menu.menu_contact_context, menu);

        String userKey = namedRow.getUserKey();
        menu.findItem(R.id.menu_contact_control_visit_profile)
                .setTitle(fragment.getString((fragment.userState = new UserState(
                                userKey,
                                namedRow.getName(),
                                namedRow.isFollowed())).following ?
                        R.string.contact_context_unfollow_action :
                        R.string.contact_context_follow_action));
        MenuItem messageItem = menu.findItem(R.id.menu_contact_control_message);
        messageItem.setTitle(fragment.getString(R.string.contact_context_visit_profile));
        messageItem.setVisible(
                !namedRow.isBlocked() &&
                !namedRow.isDeactivated());
    }

    private void subscribeActiveNow() {
        if (!isAdded() || !FeatureGate2.isEnabled()) {
            // We unsubscribe in onDestroyView();
            return;
        }

        // Creates the ranking plugin for the signed-in user, increments the shared call counter
        // and opens and closes a trace section on its provider.
        RankingPluginWrapper plugin = (RankingPluginWrapper)
                PluginInterfaceFactory.createPluginForInterface(
                        "com_facebook_mlite_ranking_plugins_interfaces_topactivenowcontacts_TopActiveNowContactsInterfaceSpec",
                        "TopActiveNowContacts",
                        new Object[] {UserSession.getUserId()}
                    );
        RankingProvider provider = new TopActiveNowContactsPlugin(plugin).impl.provider;
        PluginInterfaceFactory.callCount.getAndIncrement();
        TraceSection trace = provider.traceSection;
        trace.start("mlite.ranking.topactivenowcontacts.TopActiveNowContactsInterfaceSpec", "getRankingQueryProvider");
        trace.end();

        ListControllerFactory factory = getListControllerFactory();
        ServiceLocator2.get();
        String userId = UserSession.getUserId();
        // Builds a controller for the active-now query of the current user, marked optional and
        // tagged with its own load key, separate from the contact load key.
        AsyncListController builder =
                factory.newBuilder(new ActiveNowQuery(userId));
        AsyncListController.setLoadKey(builder, "active_now_load_key");
        builder.optional = true;
        // By this point the adapter field is already set, so the getter returns the existing
        // adapter and does not subscribe again.
        builder.addListener(getActiveNowAdapter(this));
        builder.addListener(activeNowListener);
        // Kept so unsubscribe can unregister it.
        activeNowSubscription = builder.start();
    }
}
