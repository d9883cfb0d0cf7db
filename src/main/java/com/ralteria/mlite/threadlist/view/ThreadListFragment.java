/*
 * Hosts the inbox thread list. onCreate builds the adapter chain, the optional inbox units, the
 * typing subscription helper, the owner controller and the thread-list query. onViewCreated later
 * binds the recycler view to that chain, installs a fresh scroll tracker, optionally adds a
 * floating action button and, when a realtime binder exists, wires a frame-drop pipeline. onResume
 * and onPause form a pair that attach and detach the scroll tracker, the typing subscription and
 * the scroll monitor. onViewCreated, onResume, onPause, onDestroyView and onDestroy each trace
 * through the lifecycle plugin, which is only created at the very end of onCreate.
 */
package com.ralteria.mlite.threadlist.view;

import app.mlite.AccessibilityCompat;
import app.mlite.ActiveNowInboxUnit;
import app.mlite.AsyncListController;
import app.mlite.CombinedAdapter;
import app.mlite.ComposerCallbacks;
import app.mlite.ConfirmationCallback;
import app.mlite.CursorCallback;
import app.mlite.DataObserver;
import app.mlite.EventBus;
import app.mlite.EventPublisher;
import app.mlite.ExperienceRegistry;
import app.mlite.ExperienceTrace;
import app.mlite.ExperimentConfig;
import app.mlite.FabExperiment;
import app.mlite.FragmentDialogHelper;
import androidx.fragment.app.FragmentManager;
import app.mlite.FrameClock;
import app.mlite.FrameCounter;
import app.mlite.FrameSampler;
import app.mlite.InboxUnit;
import app.mlite.InboxUnitCallbacks;
import app.mlite.InboxUnitContext;
import app.mlite.InboxUnitProviderHolder;
import app.mlite.InboxUnitProviderImpl;
import app.mlite.InboxUnitProviderInterface;
import app.mlite.LayoutManagerUtil;
import app.mlite.ListAdapterBase;
import app.mlite.ListenerRegistry;
import com.ralteria.mlite.notify.MLiteMessageNotificationManager;
import app.mlite.MegaphoneInboxUnit;
import app.mlite.MessageRequestsInboxUnit;
import app.mlite.OwnerRef;
import app.mlite.PerfMarkerStart;
import app.mlite.PluginInterfaceFactory;
import app.mlite.Preconditions;
import app.mlite.QueryListener;
import app.mlite.RealtimeBinder;
import app.mlite.RealtimeRegistry;
import app.mlite.ScrollEventSource;
import app.mlite.ScrollFrameHandler;
import app.mlite.ScrollFrameTarget;
import app.mlite.ScrollJankCallback;
import app.mlite.ScrollJankMonitorAttacher;
import app.mlite.ScrollListener;
import app.mlite.ScrollMonitor;
import app.mlite.ScrollMonitorHolder;
import app.mlite.ScrollSetup;
import app.mlite.ScrollSource;
import app.mlite.ScrollToTopListener;
import app.mlite.ScrollTracker;
import app.mlite.SharedStore;
import app.mlite.StartupMarkers;
import app.mlite.StoryAndActiveNowSection;
import app.mlite.StringUtils;
import app.mlite.ThreadChecker;
import app.mlite.ThreadCollector;
import app.mlite.ThreadListAdapter;
import app.mlite.ThreadListDebugState;
import app.mlite.ThreadListFabState;
import app.mlite.ThreadListFabClickListener;
import app.mlite.ThreadListFabHolder;
import app.mlite.ThreadListFabImpl;
import app.mlite.ThreadListLifecycleHolder;
import app.mlite.ThreadListLifecycleImpl;
import app.mlite.ThreadListLifecycleInterface;
import app.mlite.ThreadListListener;
import app.mlite.ThreadListRecyclerAdapter;
import app.mlite.ThreadQueries;
import app.mlite.ThreadSubscriptionHelper;
import app.mlite.ThreadSubscriptionListener;
import app.mlite.TypingListener;
import app.mlite.TypingManager;
import app.mlite.UserSession;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.coreui.base.MLiteBaseFragment;
import com.ralteria.mlite.lib.RecyclerViewEmptySupport;
import com.ralteria.mlite.notify.MLiteMessageNotificationManager$9;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Answers dialog confirm and cancel results on behalf of the inbox units, and scrolls the list to
 * the top when the scroll tracker it registers with calls back.
 */
public class ThreadListFragment extends MLiteBaseFragment
        implements ConfirmationCallback, ScrollToTopListener {
    /**
     * Created in onCreate. It holds the inbox units, the adapter chain and the recycler view,
     * which onViewCreated binds and onDestroyView clears.
     */
    public ThreadListAdapter threadListAdapter;
    /**
     * Created in onCreate after the adapter. Its realtime listener is registered there and
     * unregistered in onDestroy, and its owner is cleared in onDestroyView.
     */
    public OwnerRef threadListController;
    /**
     * Assigned as the last step of onCreate, so every later callback that traces through it
     * depends on onCreate having completed.
     */
    public ThreadListLifecycleHolder lifecycleHolder;
    /**
     * Read once in onCreate and handed to the adapter and the inbox units as it stands at that
     * moment.
     */
    public SharedStore sharedStore;
    /**
     * Replaced by a new tracker on each onViewCreated; onResume binds it to the recycler view and
     * onPause unbinds it.
     */
    public ScrollTracker scrollTracker;
    /**
     * Created in onCreate; it keeps one typing listener that onResume subscribes and onPause
     * unsubscribes.
     */
    public ThreadSubscriptionHelper threadSubscriptionHelper;
    /**
     * Stays null unless both experiment flags checked in onCreate are true, so every use in this
     * class is behind a null check.
     */
    public RealtimeBinder realtimeBinder;

    @Override
    public final void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        RealtimeBinder realtimeBinder2 = this.realtimeBinder;
        if (realtimeBinder2 != null) {
            ScrollMonitorHolder smh = (ScrollMonitorHolder) realtimeBinder2.scrollMonitorHolder;
            if (visible) {
                ScrollMonitor monitor = smh.monitor;
                if (monitor != null) {
                    ScrollFrameHandler frameHandler = monitor.frameHandler;
                    // Post the frame callback only once until it has run
                    if (!frameHandler.scheduled) {
                        frameHandler.scheduled = true;
                        frameHandler.handler.post(frameHandler.frameRunnable);
                    }
                    return;
                }
                return;
            }
            // Becoming hidden pauses the holder whether or not a monitor exists.
            smh.pause();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The view is inflated without attaching because the fragment manager adds the returned
        // view to the container itself; attaching here would leave it with a parent already.
        return inflater.inflate(2131492988, container, false);
    }

    @Override
    public final void onDestroy() {
        OwnerRef ownerRef = this.threadListController;
        // The realtime registry is only touched on the main thread; the same check precedes
        // registration in onCreate.
        ThreadChecker.assertMainThread();
        TypingListener realtimeListener = ownerRef.realtimeListener;
        RealtimeRegistry.instance.unregister(realtimeListener);
        ThreadListAdapter adapter = this.threadListAdapter;
        List<InboxUnit> units = adapter.inboxUnits;
        // Null entries are the padding slots added in onCreate and have no unit to destroy.
        if (units != null && !units.isEmpty()) {
            for (InboxUnit u : adapter.inboxUnits) {
                if (u != null) {
                    u.onDestroy();
                }
            }
        }
        ThreadListListener adapterListener = adapter.listener;
        ListenerRegistry.listeners.remove(adapterListener);
        ThreadListLifecycleImpl lifecycle = this.lifecycleHolder.lifecycle.impl;
        // Counts this plugin call in the shared counter before tracing; every lifecycle trace in
        // this class follows the same pattern.
        PluginInterfaceFactory.callCounter.getAndIncrement();
        ExperienceTrace caskExperienceTrace = lifecycle.tracer;
        caskExperienceTrace.begin("mlite.threadlist.lifecycle.ThreadListLifecycleInterfaceSpec", "onDestroy");
        caskExperienceTrace.end();
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        this.threadListController.owner = null;
        ThreadListAdapter adapter = this.threadListAdapter;
        // Detaching the adapter makes the recycler view drop its hold on the adapter chain once
        // the view is gone.
        adapter.recyclerView.setAdapter(null);
        adapter.recyclerView = null;
        ThreadListLifecycleImpl lifecycle = this.lifecycleHolder.lifecycle.impl;
        PluginInterfaceFactory.callCounter.getAndIncrement();
        ExperienceTrace caskExperienceTrace = lifecycle.tracer;
        caskExperienceTrace.begin(
                "mlite.threadlist.lifecycle.ThreadListLifecycleInterfaceSpec", "onDestroyView");
        caskExperienceTrace.end();
        super.onDestroyView();
    }

    @Override
    public final void onPause() {
        ThreadListAdapter adapter = this.threadListAdapter;
        ScrollTracker tracker = this.scrollTracker;
        RecyclerView recyclerView = adapter.recyclerView;
        ScrollListener scrollListener = tracker.scrollListener;
        recyclerView.removeOnScrollListener(scrollListener);
        ViewGroup trackedView = tracker.trackedView;
        // The tracker must still be bound to the recycler view that onResume bound it to;
        // otherwise pausing fails with IllegalStateException.
        if (trackedView != recyclerView) {
            String message = "Expected " + trackedView + "; got " + tracker.trackedView;
            throw new IllegalStateException(message);
        }
        // Reports a range of first position 0 and count 0 before both positions are reset to -1.
        ScrollTracker.updateVisibleRange(tracker, trackedView, 0, 0);
        tracker.firstVisible = -1;
        tracker.lastVisible = -1;
        ListAdapterBase trackedAdapter = tracker.adapter;
        DataObserver dataObserver = tracker.dataObserver;
        trackedAdapter.unregisterAdapterDataObserver(dataObserver);
        // Clearing both fields is what lets the next onResume pass its "Already tracking" check.
        tracker.adapter = null;
        tracker.trackedView = null;
        MLiteMessageNotificationManager notificationManager = MLiteMessageNotificationManager.instance;
        // Runs on the manager's own executor, so onPause does not wait for it.
        notificationManager.executor.execute(new MLiteMessageNotificationManager$9(notificationManager));
        ThreadSubscriptionHelper subscriptionHelper = this.threadSubscriptionHelper;
        TypingListener listener = subscriptionHelper.listener;
        // The listener object is kept after unsubscribing, so onResume subscribes the same
        // instance again.
        if (listener != null) {
            subscriptionHelper.typingManager.unsubscribeTypingListener(listener);
        }
        ThreadListLifecycleImpl lifecycle = this.lifecycleHolder.lifecycle.impl;
        PluginInterfaceFactory.callCounter.getAndIncrement();
        ExperienceTrace caskExperienceTrace = lifecycle.tracer;
        caskExperienceTrace.begin("mlite.threadlist.lifecycle.ThreadListLifecycleInterfaceSpec", "onPause");
        caskExperienceTrace.end();
        RealtimeBinder realtimeBinder2 = this.realtimeBinder;
        if (realtimeBinder2 != null) {
            realtimeBinder2.scrollMonitorHolder.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.threadListController.started = false;
        ThreadListAdapter adapter = this.threadListAdapter;
        ScrollTracker tracker = this.scrollTracker;
        adapter.resumed = false;
        RecyclerView recyclerView = adapter.recyclerView;
        recyclerView.addOnScrollListener(tracker.scrollListener);
        ListAdapterBase recyclerAdapter = (ListAdapterBase) recyclerView.getAdapter();
        // Position and child count are read before binding so the tracker starts from what is on
        // screen. The cast relies on the LinearLayoutManager set in onViewCreated.
        int firstVisible = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        int childCount = recyclerView.getChildCount();
        // The recycler view must already hold the adapter set in onViewCreated; otherwise a
        // NullPointerException is thrown here.
        if (recyclerAdapter == null) {
            throw null;
        }
        ViewGroup trackedView = tracker.trackedView;
        // If the tracker is still bound because onPause has not run since the last resume, this
        // fails with IllegalStateException.
        if (trackedView != null) {
            String message = "Already tracking " + trackedView;
            throw new IllegalStateException(message);
        }
        tracker.trackedView = recyclerView;
        tracker.adapter = recyclerAdapter;
        // -1 marks that no visible position is known yet, before the first range update.
        tracker.firstVisible = -1;
        tracker.lastVisible = -1;
        DataObserver dataObserver = tracker.dataObserver;
        recyclerAdapter.registerAdapterDataObserver(dataObserver);
        // Example: if the first visible row is 3 and 8 children are attached, 3 and 8 are passed.
        ScrollTracker.updateVisibleRange(tracker, recyclerView, firstVisible, childCount);
        ThreadSubscriptionHelper subscriptionHelper = this.threadSubscriptionHelper;
        TypingListener listener = subscriptionHelper.listener;
        // The listener is created on the first resume and then reused, so subscribe and
        // unsubscribe always deal with the same instance.
        if (listener == null) {
            listener = new ThreadSubscriptionListener(subscriptionHelper);
            subscriptionHelper.listener = listener;
        }
        TypingManager typingManager = subscriptionHelper.typingManager;
        typingManager.subscribeTypingListener(listener);
        // Each typing user id becomes a one-to-one thread key; user 42 gives the key of
        // ThreadKey.create("ONE_TO_ONE:", "42").
        Set<Long> userIds = typingManager.getCurrentlyTypingUsers();
        int size = userIds.size();
        ThreadCollector mx = new ThreadCollector(size);
        for (Long userId : userIds) {
            mx.add(ThreadKey.create("ONE_TO_ONE:", Long.toString(userId.longValue())).key);
        }
        ThreadListRecyclerAdapter threadListRecyclerAdapter = subscriptionHelper.adapter;
        Set typingThreadIds = threadListRecyclerAdapter.typingThreadIds;
        // The set is replaced rather than merged, so threads whose users stopped typing while the
        // fragment was paused drop out before the refresh.
        typingThreadIds.clear();
        typingThreadIds.addAll(mx);
        threadListRecyclerAdapter.refreshTyping();
        ThreadListLifecycleImpl lifecycle = this.lifecycleHolder.lifecycle.impl;
        PluginInterfaceFactory.callCounter.getAndIncrement();
        ExperienceTrace caskExperienceTrace = lifecycle.tracer;
        caskExperienceTrace.begin(
                "mlite.threadlist.lifecycle.ThreadListLifecycleInterfaceSpec", "onResume");
        caskExperienceTrace.end();
        RealtimeBinder realtimeBinder2 = this.realtimeBinder;
        // Uses the same once-only frame scheduling as setUserVisibleHint.
        if (realtimeBinder2 != null) {
            ScrollMonitor monitor = ((ScrollMonitorHolder) realtimeBinder2.scrollMonitorHolder).monitor;
            if (monitor != null) {
                ScrollFrameHandler frameHandler = monitor.frameHandler;
                if (!frameHandler.scheduled) {
                    frameHandler.scheduled = true;
                    frameHandler.handler.post(frameHandler.frameRunnable);
                }
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        OwnerRef ownerRef = this.threadListController;
        ViewStub inboxTabErrorViewStub = (ViewStub) view.findViewById(2131296563);
        // The owner controller's listener runs when the stub is inflated.
        inboxTabErrorViewStub.setOnInflateListener(ownerRef.inflateListener);
        ((RecyclerViewEmptySupport) AccessibilityCompat.requireViewById(view, 2131296921)).emptyView =
                inboxTabErrorViewStub;
        ThreadListAdapter threadListAdapter2 = this.threadListAdapter;
        threadListAdapter2.recyclerView = (RecyclerViewEmptySupport) view.findViewById(2131296921);
        // adapter.adapter is the outermost combined adapter built in onCreate, so the inbox units
        // and the threads share one recycler view.
        threadListAdapter2.recyclerView.setAdapter(threadListAdapter2.adapter);
        RecyclerView recyclerView = threadListAdapter2.recyclerView;
        // Cap the recycled thread item views at 25 and drop any surplus
        recyclerView.getRecycledViewPool().setMaxRecycledViews(2131493142, 25);
        // Frame drops on this list are reported under the "thread_list" tag.
        ScrollJankMonitorAttacher.attachFrameDropMonitor(threadListAdapter2.context, recyclerView, "thread_list");
        // Orientation 1 is LinearLayoutManager.VERTICAL and false disables reverse layout, so rows
        // run top to bottom; onResume casts back to this type.
        LayoutManagerUtil.resetAndSetLayoutManager(threadListAdapter2.recyclerView,
                new LinearLayoutManager(threadListAdapter2.context, 1, false));
        // The fragment joins the tracker's listener list, which is how scrollToTop can be reached
        // from the tracker.
        this.scrollTracker = new ScrollTracker();
        this.scrollTracker.listeners.add(this);
        ThreadListLifecycleImpl lifecycle = this.lifecycleHolder.lifecycle.impl;
        AtomicInteger callCounter = PluginInterfaceFactory.callCounter;
        callCounter.getAndIncrement();
        ExperienceTrace caskExperienceTrace = lifecycle.tracer;
        caskExperienceTrace.begin(
                "mlite.threadlist.lifecycle.ThreadListLifecycleInterfaceSpec", "onViewCreated");
        // The outer try keeps the begin and end of the onViewCreated trace paired even when button
        // setup throws.
        try {
            // Decide once whether the FAB implementation takes part
            if (lifecycle.fabState == null) {
                callCounter.getAndIncrement();
                caskExperienceTrace.beginGating("mlite.threadlist.core.fab.ThreadListFabImplementation",
                        "mlite.threadlist.lifecycle.ThreadListLifecycleInterfaceSpec");
                try {
                    // A non-null override wins; the experiment check runs only when there is no
                    // override.
                    Boolean override = FabExperiment.getOverride();
                    if (override != null ? override.booleanValue()
                            : FabExperiment.isEnabled(callCounter, caskExperienceTrace)) {
                        lifecycle.fabState = PluginInterfaceFactory.ENABLED;
                    } else {
                        lifecycle.fabState = PluginInterfaceFactory.DISABLED;
                    }
                } catch (Exception e) {
                    lifecycle.fabState = PluginInterfaceFactory.DISABLED;
                    throw e;
                } finally {
                    caskExperienceTrace.endGating();
                }
            }
            if (lifecycle.fabState != PluginInterfaceFactory.DISABLED) {
                callCounter.getAndIncrement();
                caskExperienceTrace.beginImplementation("mlite.threadlist.core.fab.ThreadListFabImplementation",
                        "mlite.threadlist.lifecycle.ThreadListLifecycleInterfaceSpec", "onViewCreated");
                try {
                    ViewGroup fabContainer = (ViewGroup) view.findViewById(2131296581);
                    View floatingActionButton = null;
                    // The plugin receives the button container as its only constructor argument.
                    ThreadListFabState fab = (ThreadListFabState) ExperienceRegistry.createPluginForInterface(
                            "com_facebook_mlite_threadlist_plugins_interfaces_fab_ThreadListFabInterfaceSpec",
                            "ThreadListFab", new Object[]{fabContainer});
                    ThreadListFabHolder fabHolder = new ThreadListFabHolder(fab);
                    ThreadListFabImpl impl = fabHolder.fabState.impl;
                    callCounter.getAndIncrement();
                    ExperienceTrace caskExperienceTrace2 = impl.trace;
                    caskExperienceTrace2.begin(
                            "mlite.threadlist.fab.ThreadListFabInterfaceSpec", "createFloatingActionButton");
                    try {
                        // When this is false nothing is inflated, floatingActionButton stays null
                        // and the check below fails with its message.
                        if (ThreadListFabImpl.isImplementationEnabled(impl)) {
                            callCounter.getAndIncrement();
                            caskExperienceTrace2.beginImplementation(
                                    "mlite.composer.core.composerfab.ComposerFabImplementation",
                                    "mlite.threadlist.fab.ThreadListFabInterfaceSpec",
                                    "createFloatingActionButton");
                            try {
                                ViewGroup viewGroup = impl.container;
                                // The button is inflated against the container for layout
                                // parameters but is not attached; it is added explicitly once its
                                // click listener is set.
                                floatingActionButton = (FloatingActionButton) LayoutInflater.from(
                                        viewGroup.getContext()).inflate(
                                        2131492931,
                                        viewGroup, false);
                            } finally {
                                caskExperienceTrace2.endImplementation();
                            }
                        }
                    } catch (Throwable th) {
                        caskExperienceTrace2.end();
                        throw th;
                    }
                    caskExperienceTrace2.end();
                    Preconditions.checkNotNull(floatingActionButton, "No fab was created for the thread list!");
                    floatingActionButton.setOnClickListener(new ThreadListFabClickListener(fabHolder));
                    fabContainer.addView(floatingActionButton);
                } finally {
                    caskExperienceTrace.endImplementation();
                }
            }
        } finally {
            caskExperienceTrace.end();
        }
        RealtimeBinder realtimeBinder2 = this.realtimeBinder;
        // This runs only with a realtime binder, and each view gets its own frame handler, clock,
        // counter and sampler.
        if (realtimeBinder2 != null) {
            ScrollSetup scrollSetup = realtimeBinder2.scrollSetup;
            ScrollSource scrollSource = realtimeBinder2.scrollMonitorHolder;
            ScrollEventSource eventSource = scrollSetup.eventSource;
            ScrollFrameTarget scrollFrameTarget = new ScrollFrameTarget(view, eventSource);
            FrameClock frameClock = new FrameClock();
            FrameCounter frameCounter = new FrameCounter();
            FrameSampler frameSampler = new FrameSampler();
            // The no-argument Handler uses the calling thread's Looper, which is the main thread
            // in a fragment callback.
            Handler handler = new Handler();
            ScrollFrameHandler scrollFrameHandler =
                    new ScrollFrameHandler(scrollFrameTarget, frameSampler, frameClock, frameCounter, handler);
            // Replaces any callback left from an earlier view, linking the scroll source to this
            // view's frame handler.
            scrollSetup.callback =
                    new ScrollJankCallback(scrollSource, scrollFrameHandler, frameCounter);
        }
    }

    @Override
    public final void onCancel(int id, Bundle extras) {
        for (InboxUnit u : this.threadListAdapter.inboxUnits) {
            if ((u instanceof ActiveNowInboxUnit) && id == 1) {
                return;
            }
        }
        String message = StringUtils.concat("Unexpected id: ", id);
        throw new IllegalArgumentException(message);
    }

    @Override
    public final void onConfirm(int id, Bundle extras) {
        for (InboxUnit u : this.threadListAdapter.inboxUnits) {
            if (u instanceof ActiveNowInboxUnit) {
                ActiveNowInboxUnit auu = (ActiveNowInboxUnit) u;
                if (id == 1) {
                    auu.listener.onConfirm(id, extras);
                    return;
                }
            }
        }
        String message = StringUtils.concat("Unexpected id: ", id);
        throw new IllegalArgumentException(message);
    }

    @Override
    public final void scrollToTop() {
        // A smooth scroll animates through the rows in between rather than jumping to position 0.
        this.threadListAdapter.recyclerView.smoothScrollToPosition(0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartupMarkers.mark();
        // Both experiment flags must be true; otherwise the field stays null and every realtime
        // step in this class is skipped.
        this.realtimeBinder = ExperimentConfig.getInstance().getBoolean(1, (short) -32450, false)
                && ExperimentConfig.getInstance().getBoolean(1, (short) -32448, false) ? new RealtimeBinder(this)
                : null;
        StartupMarkers.mark();
        Context context = getContext();
        FragmentManager fragmentManager = getFragmentManager();
        ComposerCallbacks controller = getStore();
        EventBus eventBus = super.services.eventBus;
        RealtimeBinder realtimeBinder2 = this.realtimeBinder;
        SharedStore sharedStore2 = this.sharedStore;
        ThreadListAdapter adapter = new ThreadListAdapter(context, fragmentManager, controller, eventBus,
                realtimeBinder2, sharedStore2);
        this.threadListAdapter = adapter;
        FragmentManager adapterFragmentManager = adapter.fragmentManager;
        // The dialog helper is made before the recycler adapter because that adapter takes it as
        // an argument.
        FragmentDialogHelper dialogHelper = adapter.dialogHelper = new FragmentDialogHelper(adapterFragmentManager);
        Context adapterContext = adapter.context;
        EventPublisher eventPublisher = adapter.eventPublisher;
        RealtimeBinder adapterRealtimeBinder = adapter.realtimeBinder;
        SharedStore adapterSharedStore = adapter.sharedStore;
        // One recycler adapter is stored twice: threadListRecyclerAdapter keeps the plain list
        // adapter, while adapter is later wrapped by the inbox units.
        adapter.adapter = adapter.threadListRecyclerAdapter = new ThreadListRecyclerAdapter(adapterContext, adapter,
                eventPublisher, dialogHelper, adapterRealtimeBinder, adapterSharedStore);
        ComposerCallbacks adapterCallbacks = adapter.composerCallbacks;
        InboxUnitProviderInterface unitProviderInterface = (InboxUnitProviderInterface) ExperienceRegistry.createPluginForInterface(
                "com_facebook_mlite_threadlist_plugins_interfaces_inboxunit_InboxUnitProviderInterfaceSpec",
                "InboxUnitProvider", new Object[]{new InboxUnitContext(adapterContext, adapterFragmentManager,
                        adapterCallbacks, adapterRealtimeBinder), adapter.inboxUnitCallbacks, adapterSharedStore});
        InboxUnitProviderImpl unitProviderInterfaceImpl =
                new InboxUnitProviderHolder(unitProviderInterface).provider.impl;
        AtomicInteger callCounter = PluginInterfaceFactory.callCounter;
        callCounter.getAndIncrement();
        ExperienceTrace unitTrace = unitProviderInterfaceImpl.tracer;
        unitTrace.begin("mlite.threadlist.inboxunit.InboxUnitProviderInterfaceSpec", "getInboxUnits");
        List<InboxUnit> units;
        try {
            // The unit count only sizes the list here. Units are added in a fixed order (message
            // requests, megaphone, story with active now, active now), each only if its check
            // passes.
            int i = InboxUnitProviderImpl.getUnitCount(unitProviderInterfaceImpl);
            units = new ArrayList<>(i);
            if (InboxUnitProviderImpl.isMessageRequestsEnabled(unitProviderInterfaceImpl)) {
                callCounter.getAndIncrement();
                unitTrace.beginImplementation("mlite.threadlist.core.inboxunit.MessageRequestsInboxUnitProvider",
                        "mlite.threadlist.inboxunit.InboxUnitProviderInterfaceSpec", "getInboxUnits");
                try {
                    InboxUnitContext unitContext = unitProviderInterfaceImpl.unitContext;
                    InboxUnitCallbacks unitCallbacks = unitProviderInterfaceImpl.unitCallbacks;
                    units.add(new MessageRequestsInboxUnit(unitContext, unitCallbacks));
                } finally {
                    unitTrace.endImplementation();
                }
            }
            if (InboxUnitProviderImpl.isMegaphoneEnabled(unitProviderInterfaceImpl)) {
                callCounter.getAndIncrement();
                unitTrace.beginImplementation("mlite.threadlist.core.megaphone.MegaphoneInboxUnitProvider",
                        "mlite.threadlist.inboxunit.InboxUnitProviderInterfaceSpec", "getInboxUnits");
                try {
                    InboxUnitContext unitContext = unitProviderInterfaceImpl.unitContext;
                    InboxUnitCallbacks unitCallbacks = unitProviderInterfaceImpl.unitCallbacks;
                    units.add(new MegaphoneInboxUnit(unitContext, unitCallbacks));
                } finally {
                    unitTrace.endImplementation();
                }
            }
            if (InboxUnitProviderImpl.isStoryAndActiveNowEnabled(unitProviderInterfaceImpl)) {
                callCounter.getAndIncrement();
                unitTrace.beginImplementation(
                        "mlite.story.storyandactivenowinboxunit.storyandactivenowinboxunit.StoryAndActiveNowInboxUnitProvider",
                        "mlite.threadlist.inboxunit.InboxUnitProviderInterfaceSpec", "getInboxUnits");
                try {
                    InboxUnitCallbacks unitCallbacks = unitProviderInterfaceImpl.unitCallbacks;
                    InboxUnitContext unitContext = unitProviderInterfaceImpl.unitContext;
                    SharedStore unitSharedStore = unitProviderInterfaceImpl.sharedStore;
                    units.add(new StoryAndActiveNowSection(unitContext, unitCallbacks, unitSharedStore));
                } finally {
                    unitTrace.endImplementation();
                }
            }
            if (InboxUnitProviderImpl.isActiveNowEnabled(unitProviderInterfaceImpl)) {
                callCounter.getAndIncrement();
                unitTrace.beginImplementation("mlite.threadlist.core.activenow.ActiveNowInboxUnitProvider",
                        "mlite.threadlist.inboxunit.InboxUnitProviderInterfaceSpec", "getInboxUnits");
                try {
                    InboxUnitContext unitContext = unitProviderInterfaceImpl.unitContext;
                    InboxUnitCallbacks unitCallbacks = unitProviderInterfaceImpl.unitCallbacks;
                    SharedStore unitSharedStore = unitProviderInterfaceImpl.sharedStore;
                    units.add(new ActiveNowInboxUnit(unitContext, unitCallbacks, unitSharedStore));
                } finally {
                    unitTrace.endImplementation();
                }
            }
            // Pad with empty slots up to the provider's unit count
            while (units.size() < InboxUnitProviderImpl.getUnitCount(unitProviderInterfaceImpl)) {
                // Example: a count of 4 with only megaphone and active now enabled gives
                // [megaphone, active now, null, null]. If more units were added than the count,
                // none are removed.
                units.add(null);
            }
        } finally {
            unitTrace.end();
        }
        adapter.inboxUnits = units;
        if (!units.isEmpty()) {
            ArrayList<String> unitNames = new ArrayList<>();
            HashMap<String, WeakReference<ListAdapterBase>> unitAdapters = new HashMap<>();
            int size = adapter.inboxUnits.size();
            // Wrap the list adapter with each unit's adapter, last unit first
            while (--size >= 0) {
                if (adapter.inboxUnits.get(size) == null) {
                    continue;
                }
                ListAdapterBase unitAdapter = adapter.inboxUnits.get(size).getAdapter();
                ListAdapterBase currentAdapter = adapter.adapter;
                // Example: units [A, B] give Combined(A's adapter, Combined(B's adapter, recycler
                // adapter)), so the first unit in the list ends up outermost.
                adapter.adapter = new CombinedAdapter(unitAdapter, currentAdapter);
                // Names are recorded in reverse list order, matching the wrapping order.
                unitNames.add(adapter.inboxUnits.get(size).getClass().getSimpleName());
                String simpleName = adapter.inboxUnits.get(size).getClass().getSimpleName();
                ListAdapterBase debugAdapter = adapter.inboxUnits.get(size).getAdapter();
                // The map is keyed by class name, so when two units share a class only the adapter
                // of the earlier unit in the list is kept. Weak references keep this static debug
                // state from holding adapters alive.
                unitAdapters.put(simpleName, new WeakReference<>(debugAdapter));
            }
            ThreadListDebugState.unitNames = unitNames;
            ThreadListDebugState.unitAdapters = unitAdapters;
        }
        ThreadChecker.assertMainThread();
        // The listener registered here is removed in onDestroy.
        ThreadListAdapter.registerListeners(adapter);
        List<InboxUnit> createdUnits = adapter.inboxUnits;
        if (createdUnits != null && !createdUnits.isEmpty()) {
            for (InboxUnit u : adapter.inboxUnits) {
                if (u != null) {
                    // Units are created only after the adapter chain is built; onDestroy destroys
                    // them.
                    u.onCreate();
                }
            }
        }
        ThreadListAdapter threadListAdapter2 = this.threadListAdapter;
        Preconditions.checkNotNull(threadListAdapter2.threadListRecyclerAdapter,
                "You are accessing threadListAdapter before it has been initialized!");
        ThreadListRecyclerAdapter recyclerAdapter = threadListAdapter2.threadListRecyclerAdapter;
        StartupMarkers.mark();
        ComposerCallbacks subscriptionCallbacks = getStore();
        // The helper gets the plain recycler adapter, not the combined one, because the typing
        // thread set lives on that adapter.
        this.threadSubscriptionHelper = new ThreadSubscriptionHelper(recyclerAdapter, subscriptionCallbacks);
        StartupMarkers.mark();
        Context controllerContext = getContext();
        ComposerCallbacks controllerCallbacks = getStore();
        OwnerRef ownerRef = new OwnerRef(controllerContext, controllerCallbacks);
        this.threadListController = ownerRef;
        ownerRef.visible = false;
        ThreadChecker.assertMainThread();
        TypingListener realtimeListener = ownerRef.realtimeListener;
        // Registered on the main thread; onDestroy unregisters it.
        RealtimeRegistry.instance.register(realtimeListener);
        ComposerCallbacks queryHost = ownerRef.composerCallbacks;
        AsyncListController query = queryHost.createController(
                ThreadQueries.instance.threadListQuery(UserSession.getUserId(), null)).limit(Integer.MAX_VALUE);
        CursorCallback cursorCallback = ownerRef.cursorCallback;
        // A query may carry only one cursor callback; a query that already has one fails this
        // check.
        Preconditions.checkState(query.callback == null, null);
        query.hasCallback = true;
        query.callback = cursorCallback;
        QueryListener queryListener = ownerRef.queryListener;
        query.listeners.add(queryListener);
        query.bindAdapter(recyclerAdapter);
        query.execute();
        // The loader gets the same callback host, recycler adapter and cursor callback, plus the
        // adapter's cursor state.
        ownerRef.loader.startLoading(queryHost, 2147483646, recyclerAdapter, cursorCallback,
                recyclerAdapter.viewConfig.cursorState);
        ownerRef.loaded = true;
        // loaded is set to true before update, so update runs with the loaded state.
        OwnerRef.update(ownerRef);
        PerfMarkerStart.start(15269900);
        ThreadListLifecycleInterface lifecycle = (ThreadListLifecycleInterface) ExperienceRegistry.createPluginForInterface(
                "com_facebook_mlite_threadlist_plugins_interfaces_lifecycle_ThreadListLifecycleInterfaceSpec",
                "ThreadListLifecycle", new Object[0]);
        // Set last; the traces in onViewCreated, onResume, onPause, onDestroyView and onDestroy
        // all go through this holder.
        this.lifecycleHolder = new ThreadListLifecycleHolder(lifecycle);
    }
}
