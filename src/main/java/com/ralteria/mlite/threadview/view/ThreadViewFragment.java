package com.ralteria.mlite.threadview.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.view.ViewStub;

import app.mlite.AsyncListController;
import app.mlite.AudioRenderState;
import app.mlite.BannerHost;
import app.mlite.CursorCallback;
import app.mlite.ComposerDependency;
import app.mlite.ComposerHost;
import app.mlite.ComposerTypeController;
import app.mlite.ComposerTypesRegistry;
import app.mlite.ComponentHolder;
import app.mlite.ComposerViewStubHolder;
import app.mlite.ExperienceRegistry;
import app.mlite.FileMessageDownloader;
import app.mlite.FileRenderState;
import app.mlite.IntentFactory;
import app.mlite.LinkHandler;
import app.mlite.MarkReadComponent;
import app.mlite.MediaPlayerController;
import app.mlite.MessageActions;
import app.mlite.MessageAdapterContext;
import app.mlite.MessageAdapterHost;
import app.mlite.MessageContentAdapterDispatcher;
import app.mlite.MessageContentOwner;
import app.mlite.MessageContentSlot;
import app.mlite.MessageContentViewFactory;
import app.mlite.MessageContext;
import app.mlite.MessageDecorationPseudoAdapterPlugin;
import app.mlite.MessageItemData;
import app.mlite.MessageListState;
import app.mlite.ThreadFlags;
import app.mlite.ThreadController;
import app.mlite.ThreadFlagsHolder;
import app.mlite.ThreadParamsBuilder;
import app.mlite.ThreadViewHost;
import app.mlite.ThreadViewLifecyclePlugin;
import app.mlite.ThreadViewLoadCallback;
import app.mlite.TopOffsetListener;
import app.mlite.MailboxBannerBinder;
import app.mlite.MessageListQuery;
import app.mlite.RowSubscription;
import app.mlite.ThreadDetailsQuery;
import app.mlite.ThreadDetailsRow;
import app.mlite.UnreadMessageUtil;
import app.mlite.ScrollTarget;
import app.mlite.SettingsStore;
import app.mlite.ThreadSettingsRefreshCallback;
import app.mlite.ReplyBannerHolder;
import app.mlite.ThreadKeyHolder;
import app.mlite.ThreadPendingAction;
import app.mlite.ThreadViewComponents;
import app.mlite.ThreadViewLifecycleHolder;
import app.mlite.TitleBarComponent;
import app.mlite.ViewInflater;
import app.mlite.XmaRenderState;

import com.ralteria.mlite.R;
import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.coreui.base.MLiteBaseFragment;
import com.ralteria.mlite.threadview.plugins.core.titlebar.TitleBarImplementation;

/**
 * The conversation screen: the messages of the thread that its arguments name (the extras of
 * IntentFactory's intent), newest at the bottom, and the inline composer under them. The list
 * loads again whenever the messages table changes.
 */
public class ThreadViewFragment extends MLiteBaseFragment implements BannerHost, ThreadController {
    /** The inline composer among the composer types (see ComposerTypeController.createView). */
    public static final int COMPOSER_TYPE_INLINE = 1;
    /** The entry point that the thread screen's sends are counted under. */
    public static final int COMPOSER_ENTRY_POINT = 0;
    public ThreadKey threadKey;
    public ThreadViewMessagesAdapter messagesAdapter;
    /** While set, a thread row that is missing does not notify the settings callback. */
    public boolean refreshDeferred;
    /** Told when the thread's row is missing; null when nobody listens. */
    public ThreadSettingsRefreshCallback settingsRefreshCallback;
    private RowSubscription messagesSubscription;
    /** The toolbar with the conversation menu (calls, settings). */
    public TitleBarImplementation titleBar;
    private RowSubscription detailsSubscription;
    /** The composer types of the thread; the inline composer (type 1) is shown under the messages. */
    public ComposerTypeController composerTypes;
    /** The parts of the screen that ThreadViewLoadCallback binds the thread's row to. */
    public ThreadKeyHolder threadKeyHolder;
    public ThreadViewComponents components;
    public ComponentHolder<TitleBarComponent> titleBarHolder;
    public ReplyBannerHolder replyBannerHolder;
    public ComposerViewStubHolder composerViewStubHolder;
    public ThreadPendingAction pendingAction;
    public ThreadViewLifecycleHolder lifecycleHolder;
    /** What the voice clips of the screen share, with their player. */
    public AudioRenderState audioState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.threadKey = requireArguments().getParcelable(IntentFactory.THREAD_KEY_EXTRA);
        this.messagesAdapter = new ThreadViewMessagesAdapter();
        this.messagesAdapter.viewerHost = this::isAdded;
        // The engine's thread id is the numeric part of the thread key; the newest page is the
        // whole thread.
        AsyncListController query = getStore().createController(
                new MessageListQuery(Long.parseLong(threadKey.threadId), false, null, Integer.MAX_VALUE));
        query.bindAdapter(messagesAdapter);
        this.messagesSubscription = query.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_thread_view, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView messageList = view.findViewById(R.id.thread_message_list);
        // The rows come newest first, so a reversed layout puts the newest at the bottom.
        messageList.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, true));
        messageList.setAdapter(messagesAdapter);
        Toolbar toolbar = view.findViewById(R.id.thread_view_toolbar);
        toolbar.setTitle(requireArguments().getString(IntentFactory.THREAD_NAME_EXTRA));
        titleBar = new TitleBarImplementation(requireContext(), getParentFragmentManager(), getActionDispatcher(),
                toolbar, threadKey, null);
        titleBar.profileImage = view.findViewById(R.id.thread_view_profile_image);

        // What the message rows share: their content views and their decorations.
        MessageContext messageContext = new MessageContext();
        messageContext.context = view.getContext();
        messageContext.linkHandler = (LinkHandler) ExperienceRegistry.createPluginForInterface(
                "com_facebook_mlite_browser_plugins_interfaces_linkhandler_LinkHandlerInterfaceSpec", "LinkHandler",
                new Object[]{view.getContext()});
        messageContext.viewBinder = messagesAdapter;
        ThreadParamsBuilder threadParams = new ThreadParamsBuilder();
        threadParams.key = threadKey;
        threadParams.threadKey = threadKey.key;
        messageContext.threadParams = threadParams.build();
        messageContext.threadController = this;
        // A tap on a message's picture (a photo's, a video's, a file's) opens it as a tap on its row does.
        messageContext.messageActionHandler = messagesAdapter;
        messageContext.mediaHandler = messagesAdapter;
        MessageAdapterHost contentHost = (MessageAdapterHost) ExperienceRegistry.createPluginForInterface(
                "com_facebook_mlite_threadview_plugins_interfaces_messagecontent_MessageContentPseudoAdapterInterfaceSpec",
                "MessageContent", new Object[]{messageContext});
        contentHost.component.audioState = audioState = new AudioRenderState(messageContext);
        contentHost.component.xmaState = new XmaRenderState(messageContext);
        // A tap on a file row's name or picture downloads the file into the app's files, or opens the copy there.
        contentHost.component.fileState = new FileRenderState(messageContext, new FileMessageDownloader());
        messagesAdapter.decorations = new MessageAdapterContext((MessageDecorationPseudoAdapterPlugin)
                ExperienceRegistry.createPluginForInterface(
                        "com_facebook_mlite_threadview_plugins_interfaces_messagedecoration_MessageDecorationPseudoAdapterInterfaceSpec",
                        "MessageDecoration", new Object[]{messageContext}));
        messageContext.messageRenderer = messagesAdapter.decorations;

        // The parts of the screen that the thread's row is bound to (ThreadViewLoadCallback).
        threadKeyHolder = new ThreadKeyHolder(threadKey);
        MessageItemData threadItem = new MessageItemData(null, null, getResources());
        // The rows read the thread's time from their own loads.
        threadItem.owner = timestamp -> { };
        MessageActions messageActions = new MessageActions(threadItem,
                new MessageContentSlot(new MessageContentOwner(contentHost.component)), messagesAdapter::notifyDataSetChanged);
        messageActions.threadKey = threadKey;
        messageActions.markReadHolder = new ComponentHolder<>(new MarkReadComponent());
        components = new ThreadViewComponents(messageActions, new MessageListState(null, messagesAdapter));
        components.flagsHolder = new ThreadFlagsHolder(new ThreadFlags(threadKey));
        ThreadViewHost host = new ThreadViewHost(components);
        host.dispatcher = new MessageContentAdapterDispatcher(contentHost);
        messagesAdapter.contentViews = new MessageContentViewFactory(host);
        TopOffsetListener topOffset = new TopOffsetListener(host);
        view.findViewById(R.id.top_banner_container).addOnLayoutChangeListener(
                (banner, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> topOffset.onTopOffsetUpdated(bottom - top));
        titleBarHolder = new ComponentHolder<>(new TitleBarComponent(titleBar));
        replyBannerHolder = new ReplyBannerHolder(threadKeyHolder, new ViewStub(view.getContext()));
        // No action of this screen waits for the thread's row.
        pendingAction = new ThreadPendingAction(threadKey, () -> { });
        lifecycleHolder = new ThreadViewLifecycleHolder((ThreadViewLifecyclePlugin) ExperienceRegistry.createPluginForInterface(
                "com_facebook_mlite_threadview_plugins_interfaces_lifecycle_ThreadViewLifecycleInterfaceSpec", "ThreadViewLifecycle",
                new Object[]{getChildFragmentManager(), threadKey, null}));
        // The thread's top banners show in the container under the toolbar.
        MailboxBannerBinder.bind(view, new SettingsStore(getStore()), this, threadKey, Long.parseLong(threadKey.threadId));

        // The composer's launch extras are the screen's arguments; the inline composer sends
        // through the app's send path (ComposerDependency). The thread's row may put another
        // composer type in its place.
        ComposerTypesRegistry registry = (ComposerTypesRegistry) ExperienceRegistry.createPluginForInterface(
                "com_facebook_mlite_threadview_plugins_interfaces_composertype_ComposerTypeInterfaceSpec", "ComposerTypes",
                new Object[]{view.getContext(), threadKey, new ComposerHost(getChildFragmentManager()), null,
                        getActionDispatcher(), new ComposerDependency(getArguments(), savedInstanceState, true), getStore(),
                        null, Integer.valueOf(COMPOSER_ENTRY_POINT)});
        this.composerTypes = new ComposerTypeController(registry);
        messageContext.composerInternal = composerTypes;
        FrameLayout composerContainer = view.findViewById(R.id.thread_composer_container);
        composerViewStubHolder = new ComposerViewStubHolder(threadKey, composerTypes, composerContainer,
                new ViewInflater(getLayoutInflater(), composerContainer), view, new ScrollTarget(messageList), savedInstanceState);
        View inlineComposer = composerTypes.createView(COMPOSER_TYPE_INLINE, composerViewStubHolder.viewFactory, view,
                composerViewStubHolder.createParams);
        inlineComposer.setId(COMPOSER_TYPE_INLINE);
        composerContainer.addView(inlineComposer);
        composerTypes.dispatchCreate(COMPOSER_TYPE_INLINE, savedInstanceState);
        composerViewStubHolder.currentType = COMPOSER_TYPE_INLINE;
        composerViewStubHolder.currentView = inlineComposer;

        // The thread's row (its name, capabilities, folder, colour and emoji) is bound to the
        // screen, and loads again on changes.
        AsyncListController details = getStore().createController(
                new ThreadDetailsQuery(threadKey.isOneToOne() ? threadKey.getId() : null, threadKey.key));
        details.bindAdapter(new ThreadViewLoadCallback(this));
        details.setResultHandler(new CursorCallback() {
            @Override
            public void onCursorChanged(Object result) {
                ThreadDetailsRow row = (ThreadDetailsRow) result;
                if (titleBar != null && row != null && row.moveToFirst()) {
                    // The messages show once their thread is known.
                    messagesAdapter.thread = (ThreadDetailsRow) row.snapshot();
                    messagesAdapter.notifyDataSetChanged();
                    // The shown conversation is read.
                    if (row.hasUnread()) {
                        UnreadMessageUtil.markRead(threadKey);
                    }
                }
            }
        });
        detailsSubscription = details.start();
    }

    @Override
    public void onDestroyView() {
        RecyclerView messageList = requireView().findViewById(R.id.thread_message_list);
        messageList.setAdapter(null);
        detailsSubscription.registry.unregister(detailsSubscription.token);
        titleBar.menuToolbar.removeCallbacks(titleBar.refreshRunnable);
        titleBar = null;
        MediaPlayerController.releasePlayer(audioState.player, null);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        messagesSubscription.registry.unregister(messagesSubscription.token);
        super.onDestroy();
    }
}
