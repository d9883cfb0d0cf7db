/*
 * Screen that lists stored accounts in a RecyclerView, fed by an AsyncListController sorted by
 * AccountsSortOrder whose results go to accountsSection, with a hidden add-account row after it.
 * Long-pressing an account opens a context menu, and onContextItemSelected either switches at once
 * or shows a ConfirmationDialogFragment with id 2 or 3. Each dialog carries a "data" bundle made
 * by AccountBundleFactory. onConfirm gets back a dialog id plus a bundle with user_id and an
 * optional nonce. Id 1 builds a forced-login intent. Ids 2 and 3 hand the account work to
 * background runnables.
 */
package com.ralteria.mlite.accounts.view;

import app.mlite.Account;
import app.mlite.Account2;
import app.mlite.AccountBundleFactory;
import app.mlite.AccountLoadException;
import app.mlite.AccountsAdapter;
import app.mlite.AccountsScrollListener;
import app.mlite.AccountsSection;
import app.mlite.AccountsSortOrder;
import app.mlite.ActivityLauncher;
import app.mlite.AddAccountClickListener;
import app.mlite.AddAccountRow;
import app.mlite.AnalyticsEvents;
import app.mlite.AsyncListController;
import app.mlite.BackgroundExecutor;
import app.mlite.BackgroundExecutors;
import app.mlite.ConfirmationCallback;
import app.mlite.ConfirmationDialogBuilder;
import app.mlite.ContextMenuListener;
import app.mlite.CrudoLoginIntentBuilder;
import app.mlite.FragmentUtil;
import app.mlite.LayoutManagerUtil;
import app.mlite.Logger;
import app.mlite.LoginSession;
import app.mlite.MenuContext;
import app.mlite.NonceCallback;
import app.mlite.SelectedAccountHolder;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralteria.mlite.coreui.base.MLiteBaseActivity;
import com.ralteria.mlite.util.fragment.ConfirmationDialogFragment;

public class AccountsActivity extends MLiteBaseActivity implements ConfirmationCallback {
    public Account account;
    public AccountsSection accountsSection;
    public AddAccountRow addAccountRow;
    /**
     * Kept across activity recreation under the key auto_switch_considered, and false on a fresh
     * launch.
     */
    public boolean autoSwitchConsidered;
    public Account2 selectedAccount;
    /**
     * Shared with accountsSection and read by onContextItemSelected for the current selection,
     * context, fragment manager and nonce.
     */
    public MenuContext menuContext;

    @Override
    public final void onActivityCreate(Bundle bundle) {
        super.onActivityCreate(bundle);
        // A saved bundle exists only on recreation, so a first launch keeps the default false.
        if (bundle != null) {
            this.autoSwitchConsidered = bundle.getBoolean("auto_switch_considered", false);
        }
        setContentView(2131492892);
        Toolbar toolbar = (Toolbar) findViewById(2131296308);
        toolbar.setTitle(2131820599);
        setSupportActionBar(toolbar);
        // Must run after setSupportActionBar, because before that the delegate has no action bar
        // to configure.
        getDelegate().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ContextMenuListener contextMenuListener = new ContextMenuListener(this);
        MenuInflater menuInflater = getMenuInflater();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Built before accountsSection so the section and the menu handlers share one MenuContext.
        this.menuContext = new MenuContext(this, menuInflater, fragmentManager);
        this.accountsSection = new AccountsSection(this, contextMenuListener, this.menuContext);
        RecyclerView recyclerView = (RecyclerView) findViewById(2131296307);
        AddAccountRow addAccountRow = new AddAccountRow(2131493138);
        this.addAccountRow = addAccountRow;
        addAccountRow.setClickListener(2131296354, new AddAccountClickListener(this));
        // The add-account row starts hidden.
        addAccountRow.setVisible(false);
        AccountsSection accountsSection = this.accountsSection;
        AddAccountRow addAccountRow2 = this.addAccountRow;
        AccountsAdapter accountsAdapter = new AccountsAdapter(2);
        accountsAdapter.add(accountsSection);
        accountsAdapter.add(addAccountRow2);
        recyclerView.setAdapter(accountsAdapter);
        // Orientation 1 is LinearLayoutManager.VERTICAL, and the layout is not reversed.
        LayoutManagerUtil.resetAndSetLayoutManager(recyclerView, new LinearLayoutManager(this, 1, false));
        AsyncListController build = getAsyncListFactory().withSortOrder(new AccountsSortOrder()).build(1);
        // Prepared, then given its result handler and scroll listener before load, so the first
        // results already reach accountsSection.
        build.prepare();
        build.setResultHandler(this.accountsSection);
        AccountsScrollListener accountsScrollListener = new AccountsScrollListener(this);
        build.listeners.add(accountsScrollListener);
        build.load();
    }

    @Override
    public final void onActivitySaveInstanceState(Bundle bundle) {
        super.onActivitySaveInstanceState(bundle);
        // Pairs with the read in onActivityCreate so the flag survives rotation or process
        // recreation.
        bundle.putBoolean("auto_switch_considered", this.autoSwitchConsidered);
    }

    @Override
    public final void onConfirm(int i, Bundle bundle) {
        // A missing bundle or user_id ignores the confirmation entirely. Id 1 is checked first and
        // never reads the nonce here.
        if (bundle != null && bundle.getString("user_id") != null) {
            if (i == 1) {
                onSwitchToConfirmed(bundle);
                return;
            }
            String string = bundle.getString("user_id");
            if (string != null) {
                String string2 = bundle.getString("nonce");
                // With a nonce, the work moves to BackgroundExecutor; note the runnable takes the
                // nonce first and the user id second. Without a nonce, only LoginSession's
                // callback is replaced.
                if (i == 2) {
                    if (string2 != null) {
                        BackgroundExecutor.instance.execute(new AccountsContextMenuManager$1(string2, string));
                        return;
                    }
                    LoginSession.instance.setCallback(NonceCallback.instance);
                } else if (i == 3) {
                    // Id 3 deletes the user's accounts row off the main thread.
                    BackgroundExecutors.instance.execute(new AccountsContextMenuManager$2(string));
                }
            }
        }
    }

    /**
     * Cancelling any dialog changes nothing.
     */
    @Override
    public final void onCancel(int i, Bundle bundle) {
    }

    /**
     * Three item ids are handled, and each returns true even when the selected account is null or
     * fails to load, so the event is always consumed. Any other id goes to the superclass.
     */
    @Override
    public final boolean onContextItemSelected(MenuItem menuItem) {
        MenuContext menuContext = this.menuContext;
        int itemId = menuItem.getItemId();
        AccountLoadException loadException;
        // This item switches straight away with no confirmation dialog.
        if (itemId == 2131297073) {
            SelectedAccountHolder holder = menuContext.selection;
            Account selected;
            try {
                selected = (Account) holder.accountLoader.load();
                // A null selection consumes the event without acting.
                if (selected == null) {
                    return true;
                }
            } catch (AccountLoadException e) {
                loadException = e;
                return true;
            }
            // Passes the menu's nonce, which may be null, along with the loaded account.
            AccountBundleFactory.switchToAccount(menuContext.context, menuContext.fragmentManager, selected, menuContext.nonce);
        } else {
            ConfirmationDialogBuilder confirmationDialogBuilder;
            Bundle data;
            if (itemId == 2131296980) {
                SelectedAccountHolder holder = menuContext.selection;
                Account selected;
                try {
                    selected = (Account) holder.accountLoader.load();
                    if (selected == null) {
                        return true;
                    }
                } catch (AccountLoadException e) {
                    loadException = e;
                    return true;
                }
                String nonce = menuContext.nonce;
                // For example, a null menuContext.nonce makes hasNonce false, which picks a
                // destructive dialog and the alternate title, message and positive label.
                boolean hasNonce = false;
                if (nonce != null) {
                    hasNonce = true;
                }
                Resources resources = menuContext.context.getResources();
                confirmationDialogBuilder = new ConfirmationDialogBuilder(resources);
                confirmationDialogBuilder.setId(2);
                confirmationDialogBuilder.setTitleRes(hasNonce ? 2131820736 : 2131820734);
                confirmationDialogBuilder.setMessageRes(hasNonce ? 2131820735 : 2131820733);
                confirmationDialogBuilder.setDestructive(!hasNonce);
                confirmationDialogBuilder.setPositiveButtonRes(hasNonce ? 2131821530 : 2131821527);
                confirmationDialogBuilder.setNegativeButtonRes(2131820681);
                // Bundles the account with the same nonce that chose the dialog text, so onConfirm
                // id 2 sees that same nonce.
                data = AccountBundleFactory.createBundle(selected, menuContext.nonce);
            } else {
                // Ids other than the three handled ones fall through to the superclass, which
                // decides the return value.
                if (itemId != 2131296887) {
                    boolean handled = super.onContextItemSelected(menuItem);
                    boolean result = false;
                    if (handled) {
                        return true;
                    }
                    return result;
                }
                SelectedAccountHolder holder = menuContext.selection;
                Account selected;
                try {
                    selected = (Account) holder.accountLoader.load();
                    if (selected == null) {
                        return true;
                    }
                } catch (AccountLoadException e) {
                    loadException = e;
                    return true;
                }
                Context context = menuContext.context;
                // The message is formatted with column 2 of the selected account's cursor.
                String string = context.getString(2131820729, selected.cursor.getString(2));
                Resources resources = context.getResources();
                confirmationDialogBuilder = new ConfirmationDialogBuilder(resources);
                confirmationDialogBuilder.setId(3);
                confirmationDialogBuilder.setTitleRes(2131820730);
                confirmationDialogBuilder.setMessage(string);
                confirmationDialogBuilder.setDestructive(true);
                confirmationDialogBuilder.setPositiveButtonRes(2131821312);
                confirmationDialogBuilder.setNegativeButtonRes(2131820681);
                data = AccountBundleFactory.createBundle(selected, menuContext.nonce);
            }
            // Both dialog branches meet here, and the account bundle travels under "data" for the
            // confirmation callback.
            confirmationDialogBuilder.arguments.putBundle("data", data);
            ConfirmationDialogFragment fragment = confirmationDialogBuilder.buildFragment();
            FragmentUtil.addFragment(menuContext.fragmentManager, fragment, null);
        }
        return true;
    }

    /**
     * Sets up a forced login aimed at the chosen user as both the default username and the SSO
     * user, with switching and AutoSso enabled. A nonce also turns off SSO login and is passed as
     * Nonce. With no nonce, only the earlier AutoSso setting applies.
     */
    private void onSwitchToConfirmed(Bundle bundle) {
        String string = bundle.getString("user_id");
        String string2 = bundle.getString("nonce");
        CrudoLoginIntentBuilder crudoLoginIntentBuilder = new CrudoLoginIntentBuilder(this);
        Intent intent = crudoLoginIntentBuilder.intent;
        intent.putExtra("IsForceLogin", true);
        intent.putExtra("DefaultUsername", string);
        intent.putExtra("SpecificSsoUser", string);
        intent.putExtra("SwitchAccount", true);
        intent.putExtra("AutoSso", true);
        Logger.debug("CommonDialogOperations", "onSwitchToConfirmed, nonce available: %s", String.valueOf(string2 != null));
        if (string2 == null) {
            intent.putExtra("AutoSso", true);
        } else {
            intent.putExtra("IsUseSsoLogin", false);
            intent.putExtra("Nonce", string2);
        }
        AnalyticsEvents.logEvent("switch_confirmed", null);
        // Launched with the builder's own context.
        ActivityLauncher.instance.getLauncher().launch(intent, crudoLoginIntentBuilder.context);
    }
}
