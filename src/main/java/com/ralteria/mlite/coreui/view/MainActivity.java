/*
 * Main activity that does its setup in notifyCreate during the base onCreate. There it flushes
 * pending worker messages, may show a nux, an update prompt and a low-disk screen, and registers a
 * zero-token listener. It then installs a MainContentViewManager on the content container and adds
 * MainFragment once. An attaching MainFragment receives the activity's delegate and binder, and
 * inbox intents switch tabs. notifyDestroy unregisters the listener and drops the fragment and
 * manager references. Back presses go to the content manager first.
 */
package com.ralteria.mlite.coreui.view;

import app.mlite.PendingWorkFlush;
import app.mlite.Preconditions;
import androidx.fragment.app.FragmentManager;
import app.mlite.MessageWorker;
import app.mlite.CounterBackendFactory;
import app.mlite.SharedPrefsProvider;
import app.mlite.ActivityLauncher;
import app.mlite.ZeroTokenListener;
import app.mlite.CounterBackend;
import app.mlite.ConfigStore;
import app.mlite.MainFragmentDelegate;
import app.mlite.MainActivityTabsAgent;
import app.mlite.ZeroTokenHook;
import com.ralteria.mlite.notify.MLiteMessageNotificationManager;
import app.mlite.NuxController;
import app.mlite.ServiceLocator2;
import app.mlite.ApkUpdatePrompt;
import app.mlite.ZeroTokenManager;
import app.mlite.MainFragmentBinder;
import app.mlite.MainContentViewCallbacks;
import app.mlite.MainContentViewManager;

import android.content.Intent;
import android.os.Bundle;
import android.os.ConditionVariable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ralteria.mlite.coreui.base.MLiteBaseFrontDoorActivity;
import com.ralteria.mlite.threadlist.view.ThreadListFragment;

import java.util.Set;

public class MainActivity extends MLiteBaseFrontDoorActivity {
    /**
     * Set in notifyCreate and cleared in notifyDestroy. While it is null, back presses go straight
     * to the base class.
     */
    public MainContentViewManager contentViewManager;
    /**
     * Set when a MainFragment attaches. handleNewIntent does nothing with tabs while it is null.
     */
    public MainFragment mainFragment;
    /**
     * Its listener is added to the zero-token manager's set in notifyCreate and removed in
     * notifyDestroy, both times under that set's lock.
     */
    public final ZeroTokenHook lifecycleHook = new ZeroTokenHook(this);
    public final MainFragmentDelegate mainFragmentDelegate = new MainFragmentDelegate(this);
    public final MainFragmentBinder mainFragmentBinder = new MainFragmentBinder(this);

    @Override
    public final void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Other fragments get only the base handling.
        if (fragment instanceof MainFragment) {
            MainFragment attached = (MainFragment) fragment;
            this.mainFragment = attached;
            attached.delegate = this.mainFragmentDelegate;
            MainFragmentBinder binder = this.mainFragmentBinder;
            // A null binder raises a NullPointerException through throw null, after the fragment
            // and delegate are already assigned.
            if (binder != null) {
                attached.binder = binder;
                return;
            }
            throw null;
        }
    }

    @Override
    public final void handleNewIntent(final Intent intent) {
        super.handleNewIntent(intent);
        // Pending worker messages are flushed before the notification extras are read.
        waitForPendingMessages();
        MLiteMessageNotificationManager.INSTANCE.handleExtras(intent.getExtras());
        MainFragment fragment = this.mainFragment;
        if (fragment == null) {
            return;
        }
        if ("com.ralteria.mlite.INBOX".equals(intent.getAction())
                && fragment.tabsAgent != null) {
            // A missing extra gives 0. For example, 2 selects item 2, 5 selects item 0, and 1
            // selects item 1.
            int pageIndex = intent.getIntExtra("INTENT_PAGE_INDEX_EXTRA", 0);
            MainActivityTabsAgent tabsAgent = fragment.tabsAgent;
            // Only pages 1 and 2 are selected directly; any other index falls back to the first page.
            if (pageIndex != 1) {
                int item = 2;
                if (pageIndex != 2) {
                    item = 0;
                }
                tabsAgent.pager.setCurrentItem(item);
            } else {
                tabsAgent.pager.setCurrentItem(1);
            }
            // Only an actual 0 scrolls the thread list. An index like 5 shows page 0 without
            // scrolling.
            if (pageIndex == 0) {
                // The cast assumes page 0 holds a ThreadListFragment. A null result, when there is
                // no fragment yet, skips the scroll.
                ThreadListFragment threadList = (ThreadListFragment) MainActivityTabsAgent.getFragment(tabsAgent, 0);
                if (threadList != null) {
                    threadList.scrollToTop();
                }
            }
        }
    }

    @Override
    public final void notifyDestroy() {
        // The base trace runs first, then the listener is removed under the set's lock.
        super.notifyDestroy();
        ZeroTokenHook hook = this.lifecycleHook;
        ZeroTokenManager zeroTokenManager = hook.zeroTokenManager;
        ZeroTokenListener listener = hook.listener;
        Set set = zeroTokenManager.listeners;
        synchronized (set) {
            set.remove(listener);
        }
        this.mainFragment = null;
        this.contentViewManager = null;
    }

    @Override
    public final void onBackPressed() {
        MainContentViewManager manager = this.contentViewManager;
        // The manager gets the first chance. If it returns false or does not exist, the base class
        // handles the press and may still drop it after a state save.
        if (manager == null || !manager.handleBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onPostStart() {
        super.onPostStart();
        // Runs after the base start work and the delegate's onStart.
        ServiceLocator2.init();
    }

    @Override
    public final void notifyCreate(final Bundle bundle) {
        // Called from the base onCreate after super.onCreate. Worker messages are flushed before
        // anything else.
        waitForPendingMessages();
        super.notifyCreate(bundle);
        NuxController.maybeShow(this, "DiodeNux");
        // Showing the update prompt marks the session "suspicious".
        if (ApkUpdatePrompt.showIfNeeded(this)) {
            getSessionFlags().addFlag("suspicious");
        }
        // The bundle is null only on a fresh creation, so launch extras are not handled again when
        // the activity is recreated.
        if (bundle == null) {
            MLiteMessageNotificationManager.INSTANCE.handleExtras(getIntent().getExtras());
        }
        ConfigStore coldStart = SharedPrefsProvider.get("cold_start");
        // The low-disk screen opens only if the notification flag is set and the user has not
        // dismissed that screen. This also marks the session "suspicious".
        if (!coldStart.getBoolean("user_dismissed_low_disk_space_screen", false)
                && coldStart.getBoolean("show_low_disk_space_notification", false)) {
            ActivityLauncher.dispatchIntent(new Intent("com.ralteria.mlite.LOW_DISK_SPACE"), this);
            getSessionFlags().addFlag("suspicious");
        }
        ZeroTokenHook hook = this.lifecycleHook;
        ZeroTokenManager zeroTokenManager = hook.zeroTokenManager;
        ZeroTokenListener listener = hook.listener;
        Set set = zeroTokenManager.listeners;
        synchronized (set) {
            set.add(listener);
        }
        ViewGroup container = (ViewGroup) findViewById(android.R.id.content);
        FragmentManager fragmentManager = getSupportFragmentManager();
        MainContentViewCallbacks callbacks = new MainContentViewCallbacks(this);
        // The container must have an id other than -1, or checkState fails before the manager is
        // built.
        Preconditions.checkState(container.getId() != -1, "MainContentViewManager requires a container with an ID!");
        MainContentViewManager mainContentViewManager = new MainContentViewManager(container, fragmentManager, callbacks);
        // The manager is stored as a view tag on the container, so code holding the view can reach
        // it.
        container.setTag(2131296483, mainContentViewManager);
        this.contentViewManager = mainContentViewManager;
        // A MainFragment that the fragment manager has already restored is reused, not added
        // again.
        if (fragmentManager.findFragmentByTag("MainFragment") == null) {
            MainContentViewManager manager = this.contentViewManager;
            Intent intent = getIntent();
            // A null intent is handled and gives page 0. The page index reaches the fragment as
            // "tab_index_arg".
            int pageIndex = intent == null ? 0 : intent.getIntExtra("INTENT_PAGE_INDEX_EXTRA", 0);
            Bundle arguments = new Bundle();
            arguments.putInt("tab_index_arg", pageIndex);
            Fragment fragment = new MainFragment();
            fragment.setArguments(arguments);
            manager.showFragment(fragment, "MainFragment");
        }
    }

    // Posts a ConditionVariable to each worker and waits until it is opened.
    private void waitForPendingMessages() {
        // Does nothing unless flushing is enabled. The active worker and then the standby worker
        // each get message 7 with a fresh ConditionVariable. block() has no timeout, so the caller
        // waits until each variable is opened.
        if (PendingWorkFlush.enabled) {
            CounterBackendFactory factory = CounterBackendFactory.get();
            CounterBackend backend = factory.backend;
            MessageWorker worker = backend.getActiveWorker();
            if (worker != null) {
                ConditionVariable conditionVariable = new ConditionVariable();
                worker.handler.sendMessage(worker.handler.obtainMessage(7, conditionVariable));
                conditionVariable.block();
            }
            // The standby worker is read under the backend's lock.
            synchronized (backend) {
                worker = backend.standbyWorker;
            }
            if (worker != null) {
                ConditionVariable conditionVariable2 = new ConditionVariable();
                worker.handler.sendMessage(worker.handler.obtainMessage(7, conditionVariable2));
                conditionVariable2.block();
            }
            // The callback runs even when neither worker exists.
            PendingWorkFlush.callback.onFlushed(this);
        }
    }
}
