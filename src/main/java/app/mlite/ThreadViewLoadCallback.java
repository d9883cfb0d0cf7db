/*
 * Takes the thread row that a cursor loader delivers for an open conversation and pushes its
 * values into the thread view fragment's many parts, in a fixed order. The order is the server
 * thread key, message actions and mark-read, admin message colors, thread flags, title bar, reply
 * banner, composer selection and binding, the pending action, and then the lifecycle plugins for
 * loading, null state, customization dialog and top banner. Nearly every plugin call is bracketed
 * by a TraceSection begin and end in a finally block, and a shared static AtomicInteger is bumped
 * before each section or gate. The server key is stored first because the reply banner check later
 * reads it. The composer view is switched before the composer plugins bind, so they see the new
 * type. An empty cursor instead asks the fragment's settings callback to refresh.
 */
package app.mlite;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.mig.lite.text.MigConfigurableTextView;
import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.mediapicker.view.MediaPickerFragment;
import com.ralteria.mlite.presence.network.MLitePresenceFetchController$1;
import com.ralteria.mlite.profileimage.view.ProfileImage;
import com.ralteria.mlite.threadcustomization.analytics.OpenCustomizedThreadAnalytics$1;
import com.ralteria.mlite.threadcustomization.plugins.core.updatedialog.UpdateCustomizationDialogImplementation$1;
import com.ralteria.mlite.threadview.plugins.core.titlebar.TitleBarImplementation;
import com.ralteria.mlite.threadview.view.ThreadViewFragment;
import com.ralteria.mlite.view.decorated.DecoratedEditText;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Receives the loaded row through dispatchResult and writes its fields into holders owned by one
 * ThreadViewFragment. It keeps no state of its own beyond that fragment, so each load fully
 * depends on what earlier loads left in the fragment's holders.
 */
public final class ThreadViewLoadCallback extends CursorLoaderCallbacks {
    /**
     * Target of every write in dispatchResult. It is set once in the constructor and never
     * replaced, so one callback instance serves a single fragment.
     */
    public final ThreadViewFragment fragment;

    public ThreadViewLoadCallback(ThreadViewFragment threadViewFragment) {
        this.fragment = threadViewFragment;
    }

    /**
     * Picks the row's color with a fixed precedence: theme color first, then default color, then
     * null. For example, a row with no theme color and a default color of 5 returns 5. The admin
     * adapter, title bar, composer and customization dialog all call this, so they agree on the
     * color for the same row. Each caller chooses its own fallback for null.
     */
    public static Integer resolveThemeColor(ProfileRowApi profileRowApi) {
        if (profileRowApi.hasThemeColor()) {
            return Integer.valueOf(profileRowApi.getThemeColor());
        } else if (profileRowApi.hasDefaultColor()) {
            return Integer.valueOf(profileRowApi.getDefaultColor());
        } else {
            return null;
        }
    }

    /**
     * Clears the subtitle while the toolbar's LayoutTransition is detached, then puts the same
     * transition object back, even when it was null. The subtitle change is therefore laid out
     * without the transition's animation, and later layout changes animate as before.
     */
    public static void clearToolbarSubtitle(Toolbar toolbar) {
        LayoutTransition layoutTransition = toolbar.getLayoutTransition();
        toolbar.setLayoutTransition(null);
        toolbar.setSubtitle(null);
        toolbar.setLayoutTransition(layoutTransition);
    }

    /**
     * Runs the whole update in one pass on the delivered result. When the guards pass and the
     * cursor has a first row, every section below runs in order and the method returns at the end.
     * When the cursor is empty, only the settings refresh at the bottom runs.
     */
    @Override
    public final void dispatchResult(Object result) {
        // Holds the outcome of the server key consistency check that follows. It is true when no
        // key is stored yet or the stored key equals the newly built one.
        boolean z;
        ProfileRowApi profileRowApi = (ProfileRowApi) result;
        ThreadViewFragment threadViewFragment = this.fragment;
        // Returns silently when there is no result, when the fragment has no activity, or when its
        // view is gone. Nearly all of the work below touches views, so nothing at all happens in
        // these cases, not even the settings refresh.
        if (profileRowApi != null && threadViewFragment.getActivity() != null && ((Fragment) threadViewFragment).getView() != null) {
            // moveToFirst returning false means the cursor has no rows, and control falls through
            // to the settings refresh instead of binding anything.
            if (profileRowApi.moveToFirst()) {
                ThreadKeyHolder threadKeyHolder = threadViewFragment.threadKeyHolder;
                // The row's server thread key value. A null here means no server key is known yet;
                // the same value is read again below for the pending flag.
                String threadKeyValue = profileRowApi.getThreadKeyValue();
                // Only local groups get a server key later; other thread kinds skip this step
                // entirely.
                if (threadKeyHolder.threadKey.isLocalGroup()) {
                    // Stays null when the row has no key value, so the check below then compares
                    // the stored key against null.
                    ServerThreadKey serverThreadKey = null;
                    if (threadKeyValue != null) {
                        ThreadKey threadKey = new ThreadKey(threadKeyValue);
                        serverThreadKey = new ServerThreadKey(threadKey);
                    }
                    ServerThreadKey serverThreadKey2 = threadKeyHolder.serverKey;
                    if (serverThreadKey2 == null) {
                        z = true;
                    } else {
                        z = serverThreadKey2.equals(serverThreadKey);
                    }
                    // Once the holder has a server key, a later load that maps to a different key
                    // fails this state check instead of silently switching threads.
                    Preconditions2.checkState(z, "Cannot set non-null server thread key to different value.");
                    // Assigns only a non-null key that differs from the stored one. A load with no
                    // key value therefore never clears a key already set.
                    if (serverThreadKey != null) {
                        ServerThreadKey serverThreadKey3 = threadKeyHolder.serverKey;
                        if (serverThreadKey3 == null || !serverThreadKey3.equals(serverThreadKey)) {
                            threadKeyHolder.serverKey = serverThreadKey;
                        }
                    }
                }
                // The same timestamp is copied into the message actions and into their item data,
                // so both read one value for this load.
                ThreadViewComponents threadViewComponents = threadViewFragment.components;
                MessageActions messageActions = threadViewComponents.messageActions;
                long timestamp = profileRowApi.getTimestamp();
                messageActions.timestamp = timestamp;
                MessageItemData messageItemData = messageActions.itemData;
                messageItemData.timestamp = timestamp;
                ThreadKey actionsThreadKey = messageActions.threadKey;
                String serverThreadKeyValue = profileRowApi.getThreadKeyValue();
                // Marks a local group whose row has no server key value yet as pending.
                messageActions.isPendingServerThread = actionsThreadKey.isLocalGroup() && serverThreadKeyValue == null;

                MarkReadComponent markReadComponent = messageActions.markReadHolder.wrapper.component;
                // One shared static counter is incremented before each trace begin, child section
                // and gate in this method. It is therefore a running total of traced plugin calls,
                // not a count per section.
                AtomicInteger callCounter = ExperienceRegistry.callCounter;
                callCounter.getAndIncrement();
                TraceSection markReadTrace = markReadComponent.trace;
                // Each begin or beginChild below is paired with end or endChild in a finally
                // block, so a failing plugin still closes its trace section before the exception
                // propagates.
                markReadTrace.begin("mlite.threadview.rowbinding.RowBindingInterfaceSpec", "onThreadCursorLoaded");
                try {
                    // The mark-read implementation is only updated when its plugin is enabled;
                    // otherwise just the outer trace section is opened and closed.
                    if (MarkReadComponent.isMarkReadEnabled(markReadComponent)) {
                        callCounter.getAndIncrement();
                        markReadTrace.beginChild("mlite.threadview.core.markread.MarkReadImplementation", "mlite.threadview.rowbinding.RowBindingInterfaceSpec", "onThreadCursorLoaded");
                        try {
                            MarkReadImplementation markReadImplementation = (MarkReadImplementation) markReadComponent.impl;
                            // The read watermark, whether the thread can be marked read (the
                            // opposite of the row's read-only flag), and whether the thread type
                            // is 1 or 4 are all refreshed on every load.
                            markReadImplementation.readWatermark = profileRowApi.getReadWatermark();
                            markReadImplementation.canMarkRead = !profileRowApi.isReadOnly();
                            int markReadThreadType = profileRowApi.getThreadType();
                            markReadImplementation.isSupportedThreadType = markReadThreadType == 1 || markReadThreadType == 4;
                        } finally {
                            markReadTrace.endChild();
                        }
                    }
                } finally {
                    markReadTrace.end();
                }

                // Admin message content is handled through the content component's adapter holder.
                // It is only touched when the component reports ready.
                MessageContentComponent messageContentComponent = messageActions.contentHolder.holder.content;
                callCounter.getAndIncrement();
                TraceSection contentTrace = messageContentComponent.trace;
                contentTrace.begin("mlite.threadview.messagecontent.MessageContentPseudoAdapterInterfaceSpec", "onThreadCursorLoaded");
                try {
                    if (MessageContentComponent.isReady(messageContentComponent)) {
                        callCounter.getAndIncrement();
                        contentTrace.beginChild("mlite.threadview.core.messageadapter.admin.MessageContentAdminPseudoAdapter", "mlite.threadview.messagecontent.MessageContentPseudoAdapterInterfaceSpec", "onThreadCursorLoaded");
                        try {
                            AdminMessageState adminAdapter = ((MessageContentAdapterHolder) messageContentComponent.adapterHolder).state;
                            // When the row carries no thread colors, none of the admin state below
                            // is touched, and only ServiceLocator2.init() runs.
                            if (profileRowApi.hasThreadColors()) {
                                // The custom theme flag is written both to this adapter and to the
                                // global ThemeSettings instance, so other code reading that
                                // instance sees the latest loaded row's value.
                                boolean customThemeEnabled = adminAdapter.customThemeEnabled = profileRowApi.isCustomThemeEnabled();
                                ThemeSettings.INSTANCE.customThemeEnabled = customThemeEnabled;
                                // A fresh resolver plugin and its wrapper are created on every
                                // load rather than kept between loads.
                                ThreadThemeColorResolver adminColorResolver = (ThreadThemeColorResolver) ExperienceRegistry.createPluginForInterface("com_facebook_mlite_threadview_plugins_interfaces_threadcolors_ThreadThemeColorResolverInterfaceSpec", "ThreadColors", new Object[0]);
                                ThreadColorResolverComponent adminColorComponent = new ThreadThemeColorResolverWrapper(adminColorResolver).componentHolder.component;
                                callCounter.getAndIncrement();
                                TraceSection adminColorTrace = adminColorComponent.trace;
                                adminColorTrace.begin("mlite.threadview.threadcolors.ThreadThemeColorResolverInterfaceSpec", "resolveThreadThemeColors");
                                ThemeColors themeColors;
                                try {
                                    // themeColors stays null when the solid color resolver is
                                    // disabled, and the admin theme colors are then left as they
                                    // are.
                                    if (ThreadColorResolverComponent.isSolidColorEnabled(adminColorComponent)) {
                                        callCounter.getAndIncrement();
                                        adminColorTrace.beginChild("mlite.threadview.core.threadcolors.solidcolor.ThreadThemeSolidColorResolverImplementation", "mlite.threadview.threadcolors.ThreadThemeColorResolverInterfaceSpec", "resolveThreadThemeColors");
                                        try {
                                            Integer resolvedColor = resolveThemeColor(profileRowApi);
                                            // A row with no theme or default color falls back to
                                            // TitleColorState.DEFAULT_COLOR; the result is a
                                            // one-entry color array plus the same single color.
                                            int solidColor = resolvedColor == null ? TitleColorState.DEFAULT_COLOR : resolvedColor.intValue();
                                            // For example, a row with theme color 7 yields colors
                                            // {7} and color 7.
                                            themeColors = new ThemeColors(new int[]{solidColor}, solidColor);
                                        } finally {
                                            adminColorTrace.endChild();
                                        }
                                    } else {
                                        themeColors = null;
                                    }
                                } finally {
                                    adminColorTrace.end();
                                }
                                // The resolved color and colors are always stored on the adapter
                                // state. The per-item data and row adapter are updated only when
                                // that data exists and either value actually changed.
                                if (themeColors != null) {
                                    int themeColor = themeColors.color;
                                    adminAdapter.themeColor = themeColor;
                                    int[] colors = themeColors.colors;
                                    adminAdapter.themeColors = colors;
                                    MessageItemData adapterItemData = adminAdapter.messageItemData;
                                    // Arrays.equals compares contents, so a new array holding the
                                    // same colors counts as unchanged. For example, a stored color
                                    // 7 with {7} and a new result of 7 with {7} skips the tint
                                    // rebuild and the notify.
                                    if (adapterItemData != null && (adapterItemData.themeColor != themeColor || !Arrays.equals(colors, adapterItemData.themeColors))) {
                                        adapterItemData.themeColor = themeColor;
                                        adapterItemData.themeColors = colors;
                                        TintState tintState = adapterItemData.renderer.tintState;
                                        tintState.color = themeColor;
                                        PorterDuff.Mode mode = PorterDuff.Mode.SRC_ATOP;
                                        // SRC_ATOP draws the color only where the existing pixels
                                        // are, so tinted drawables keep their shape while taking
                                        // the theme color.
                                        tintState.colorFilter = new PorterDuffColorFilter(themeColor, mode);
                                        RecyclerView.Adapter<?> rowAdapter = adminAdapter.rowAdapter;
                                        if (rowAdapter != null) {
                                            // A full rebind makes every visible row pick up the
                                            // new tint. It is skipped when no row adapter is
                                            // attached yet.
                                            rowAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                                // A parsed match stores its emoji as threadMatchId. When there is
                                // no match, any previous id is cleared, so a removed match does
                                // not linger.
                                CustomEmojiMessage adminMatch = ThreadInfoParser.parse(profileRowApi);
                                if (adminMatch != null) {
                                    adminAdapter.threadMatchId = adminMatch.emoji;
                                } else {
                                    adminAdapter.threadMatchId = null;
                                }
                                // The flag is stored on every load, but the name is only replaced
                                // when the flag is true, so an earlier name is kept when a later
                                // row lacks one.
                                if (adminAdapter.hasThemeName = profileRowApi.hasThemeName()) {
                                    adminAdapter.themeName = profileRowApi.getThemeName();
                                }
                                // Logs at most once per adapter state. The logged flag is set even
                                // when the event is not sampled, so an unsampled first load
                                // suppresses later attempts too.
                                if (profileRowApi.isCustomized() && !adminAdapter.customizationLogged) {
                                    CustomizedThreadAnalytics analytics = CustomizedThreadAnalytics.INSTANCE;
                                    ThreadKey adapterThreadKey = adminAdapter.threadKey;
                                    AnalyticsEvent event = AnalyticsLogger.event(analytics.eventName);
                                    if (event.isSampled()) {
                                        // Local group events are finished on the serial
                                        // background executor; other thread kinds log right away
                                        // with the raw key value.
                                        if (adapterThreadKey.isLocalGroup()) {
                                            BackgroundExecutors.SERIAL.execute(new OpenCustomizedThreadAnalytics$1(analytics, adapterThreadKey, event));
                                        } else {
                                            event.addString("thread_key", adapterThreadKey.key);
                                            event.log();
                                        }
                                    }
                                    adminAdapter.customizationLogged = true;
                                }
                            } else {
                                ServiceLocator2.init();
                            }
                        } finally {
                            contentTrace.endChild();
                        }
                    }
                } finally {
                    contentTrace.end();
                }
                // Runs whether or not the content component was ready, and passes the row's
                // timestamp to the item data's owner.
                messageItemData.owner.onTimestamp(profileRowApi.getTimestamp());

                // Refreshes the flags for this thread from the row on every load, including
                // whether the composer may reply, via the same ComposerVisibility check used by
                // the composer and the pending action below.
                ThreadFlags threadFlags = threadViewComponents.flagsHolder.threadFlags;
                int threadType = profileRowApi.getThreadType();
                // Thread types 2 and 3 are the message request folders (pending and other), the
                // same pair that later selects the message request composer.
                threadFlags.isGroupThread = threadType == 2 || threadType == 3;
                threadFlags.threadId = profileRowApi.getTimestamp();
                threadFlags.threadType = threadType;
                threadFlags.hasNoSnippet = TextUtils.isEmpty(profileRowApi.getSnippetText());
                threadFlags.isComposerVisible = ComposerVisibility.canReply(threadFlags.threadKey, profileRowApi);
                threadFlags.hasPendingDraft = profileRowApi.getRequestState() != 0;

                // Title bar work runs only when the title bar plugin is enabled, inside its own
                // trace section.
                TitleBarComponent titleBarComponent = threadViewFragment.titleBarHolder.wrapper.component;
                callCounter.getAndIncrement();
                TraceSection titleTrace = titleBarComponent.trace;
                titleTrace.begin("mlite.threadview.titlebar.TitleBarInterfaceSpec", "onThreadCursorLoaded");
                try {
                    if (TitleBarComponent.isTitleBarEnabled(titleBarComponent)) {
                        callCounter.getAndIncrement();
                        titleTrace.beginChild("mlite.threadview.core.titlebar.TitleBarImplementation", "mlite.threadview.titlebar.TitleBarInterfaceSpec", "onThreadCursorLoaded");
                        try {
                            TitleBarImplementation titleBar = (TitleBarImplementation) titleBarComponent.impl;
                            TitleBarHeaderState colorTracker = titleBar.headerState;
                            // A snapshot of the row is kept as the tracker's last row, so the next
                            // load compares against stable values rather than a cursor that may
                            // have moved.
                            ProfileRowApi snapshot = profileRowApi.snapshot();
                            TitleColorState colorState = colorTracker.viewModel;
                            Integer snapshotColor = resolveThemeColor(snapshot);
                            colorState.color = snapshotColor != null ? snapshotColor.intValue() : TitleColorState.DEFAULT_COLOR;
                            ProfileRowApi lastRow = colorTracker.profileRowApi;
                            // A refresh is assumed unless the previous row has the same timestamp,
                            // the same thread type and the same resolved color. The first load,
                            // with no previous row, always refreshes.
                            boolean colorChanged = true;
                            if (lastRow != null && lastRow.getTimestamp() == snapshot.getTimestamp() && lastRow.getThreadType() == snapshot.getThreadType()) {
                                Integer lastColor = resolveThemeColor(lastRow);
                                Integer newColor = resolveThemeColor(snapshot);
                                if (lastColor == null ? newColor == null : lastColor.equals(newColor)) {
                                    colorChanged = false;
                                }
                            }
                            colorTracker.profileRowApi = snapshot;
                            if (colorChanged) {
                                TitleBarImplementation trackedTitleBar = titleBar;
                                Toolbar trackedToolbar = trackedTitleBar.menuToolbar;
                                Runnable refreshRunnable = trackedTitleBar.refreshRunnable;
                                // Removing the callback before posting keeps at most one pending
                                // refresh queued on the toolbar. postOnAnimation runs it on the
                                // next animation frame.
                                trackedToolbar.removeCallbacks(refreshRunnable);
                                trackedTitleBar.menuToolbar.postOnAnimation(refreshRunnable);
                            }
                            Integer rowColor = resolveThemeColor(profileRowApi);
                            ToolbarController toolbarController = titleBar.toolbarController;
                            // When the row has no color, the toolbar uses the controller's own
                            // default color instead of TitleColorState.DEFAULT_COLOR.
                            toolbarController.setColor(rowColor != null ? rowColor.intValue() : toolbarController.defaultColor);
                            ThreadKey titleThreadKey = titleBar.threadKey;
                            if (titleThreadKey.isGroup()) {
                                // Group threads pass the row's group image flag and draft text to
                                // the group info updater on each load.
                                GroupThreadInfoUpdater.update(titleThreadKey, profileRowApi.hasGroupImage(), profileRowApi.getDraftText());
                            }
                            DraftHolder titleResolver = titleBar.titleResolver;
                            // After binding, an empty title falls back to fallbackTitle, while the
                            // subtitle falls back only when null, so an empty subtitle string is
                            // kept as empty.
                            titleResolver.bind(profileRowApi);
                            String title;
                            if (!TextUtils.isEmpty(titleResolver.title)) {
                                title = titleResolver.title;
                            } else {
                                title = titleResolver.fallbackTitle;
                            }
                            String subtitle = titleResolver.subtitle;
                            if (subtitle == null) {
                                subtitle = titleResolver.fallbackSubtitle;
                            }
                            boolean subtitleFlag = titleResolver.subtitleFlag;
                            // An empty title or subtitle leaves the toolbar's current text
                            // untouched rather than blanking it.
                            if (!TextUtils.isEmpty(title)) {
                                titleBar.toolbarController.toolbar.setTitle(title);
                            }
                            if (!TextUtils.isEmpty(subtitle)) {
                                titleBar.subtitle = subtitle;
                                titleBar.subtitleFlag = subtitleFlag;
                                TitleBarImplementation.refreshSubtitle(titleBar);
                            }
                            // Presence and story state are only refreshed for rows with another
                            // user id and with the presence gate on. Otherwise the click listener
                            // on the profile image is also left as it was.
                            if (profileRowApi.getOtherUserId() != null && PresenceGate.isEnabled()) {
                                PresenceFetchController presenceController = PresenceFetchController.INSTANCE;
                                PresenceInfo presenceRequest = new PresenceInfo(profileRowApi.getOtherUserId(), profileRowApi.isActiveNow(), profileRowApi.getLastActiveTime(), profileRowApi.getPresenceUpdateTime());
                                // The presence request is built from the row's activity fields and
                                // run on the controller's executor, not on the calling thread.
                                presenceController.executor.execute(new MLitePresenceFetchController$1(presenceController, presenceRequest));
                                boolean isActiveNow = profileRowApi.isActiveNow();
                                profileRowApi.hasPresenceData();
                                profileRowApi.getPresenceUpdateTime();
                                int presenceRequestState = profileRowApi.getRequestState();
                                // The active-now value is kept only when the gate is on and the
                                // request state is 0; any other request state shows the user as
                                // not active.
                                if (PresenceGate.isEnabled() && presenceRequestState == 0) {
                                    ServiceLocator2.init();
                                } else {
                                    isActiveNow = false;
                                }
                                titleBar.isActiveNow = isActiveNow;
                                titleBar.storyId = profileRowApi.getStoryId();
                                long storyExpirationTime = profileRowApi.getStoryExpirationTime();
                                TimeSource timeSource = TimeSources.SYSTEM;
                                long now = timeSource.now();
                                // A story counts as active while its expiration time lies after
                                // the current system time. For example, an expiry of 1000 checked
                                // at time 999 is active.
                                titleBar.hasActiveStory = storyExpirationTime > now;
                                ToolbarController subtitleController = titleBar.toolbarController;
                                Resources resources = AppContext.get().getResources();
                                boolean activeForSubtitle = profileRowApi.isActiveNow();
                                profileRowApi.hasPresenceData();
                                profileRowApi.getPresenceUpdateTime();
                                String presenceSubtitle = ThreadSubtitleFormatter.format(resources, activeForSubtitle, profileRowApi.hasActiveStatus(), profileRowApi.getLastActiveTime(), profileRowApi.getRequestState(), profileRowApi.getSnippetText());
                                Toolbar subtitleToolbar = subtitleController.toolbar;
                                // An empty formatted subtitle clears the toolbar subtitle through
                                // the helper, so the removal is not animated.
                                if (!TextUtils.isEmpty(presenceSubtitle)) {
                                    subtitleToolbar.setSubtitle(presenceSubtitle);
                                } else {
                                    clearToolbarSubtitle(subtitleToolbar);
                                }
                                ToolbarController.refresh(subtitleController);
                                TitleBarImplementation.refreshSubtitle(titleBar);
                                ProfileImage titleProfileImage = titleBar.profileImage;
                                // A new click plugin is created on each load with the image's
                                // context, the thread key, the row and the fragment manager found
                                // from the image.
                                ProfileClickComponent profilePicClick = (ProfileClickComponent) ExperienceRegistry.createPluginForInterface("com_facebook_mlite_threadview_plugins_interfaces_profileclick_ThreadViewProfilePicClickInterfaceSpec", "ThreadViewProfilePicClick", new Object[]{titleProfileImage.getContext(), titleThreadKey, profileRowApi, FragmentManagerFinder.find(titleProfileImage)});
                                ProfilePicClickWrapper clickWrapper = titleBar.profilePicClick = new ProfilePicClickWrapper(profilePicClick);
                                ProfileImage clickTarget = titleBar.profileImage;
                                ProfileClickComponent clickComponent = clickWrapper.componentHolder.component;
                                callCounter.getAndIncrement();
                                TraceSection clickTrace = clickComponent.trace;
                                clickTrace.begin("mlite.threadview.profileclick.ThreadViewProfilePicClickInterfaceSpec", "getClickListener");
                                ProfilePicClickListener clickListener;
                                try {
                                    // The handler gate is evaluated once per click component and
                                    // cached. If evaluation throws, the gate is set to DISABLED
                                    // before rethrowing, so later calls skip it, and endGate still
                                    // runs.
                                    if (clickComponent.handlerGate == null) {
                                        callCounter.getAndIncrement();
                                        clickTrace.beginGate("mlite.story.viewer.threadviewprofileclick.ThreadViewProfilePicClickHandler", "mlite.threadview.profileclick.ThreadViewProfilePicClickInterfaceSpec");
                                        try {
                                            Boolean storyViewerOverride = StoryViewerGate.getOverride();
                                            // The story handler only applies to one-to-one threads with an unexpired story
                                            if ((storyViewerOverride != null ? storyViewerOverride.booleanValue() : StoryViewerGate.evaluate(callCounter, clickTrace))
                                                    && clickComponent.profileRowApi.getStoryId() != 0
                                                    && clickComponent.profileRowApi.getStoryExpirationTime() > timeSource.now()
                                                    && clickComponent.threadKey.isOneToOne()) {
                                                clickComponent.handlerGate = ExperienceRegistry.ENABLED;
                                            } else {
                                                clickComponent.handlerGate = ExperienceRegistry.DISABLED;
                                            }
                                        } catch (Exception e) {
                                            clickComponent.handlerGate = ExperienceRegistry.DISABLED;
                                            throw e;
                                        } finally {
                                            clickTrace.endGate();
                                        }
                                    }
                                    // Any state other than DISABLED builds a listener. Otherwise
                                    // null is set below, which removes a listener an earlier load
                                    // installed.
                                    if (clickComponent.handlerGate != ExperienceRegistry.DISABLED) {
                                        callCounter.getAndIncrement();
                                        clickTrace.beginChild("mlite.story.viewer.threadviewprofileclick.ThreadViewProfilePicClickHandler", "mlite.threadview.profileclick.ThreadViewProfilePicClickInterfaceSpec", "getClickListener");
                                        try {
                                            Context context = clickComponent.context;
                                            ThreadKey clickThreadKey = clickComponent.threadKey;
                                            SettingsNavigator anchor = clickComponent.settingsNavigator;
                                            clickListener = new ProfilePicClickListener(context, clickThreadKey, anchor);
                                        } finally {
                                            clickTrace.endChild();
                                        }
                                    } else {
                                        clickListener = null;
                                    }
                                } finally {
                                    clickTrace.end();
                                }
                                clickTarget.setOnClickListener(clickListener);
                            }
                        } finally {
                            titleTrace.endChild();
                        }
                    }
                } finally {
                    titleTrace.end();
                }

                // The reply banner is decided from the server key stored at the start of this
                // method, which is why that step comes first.
                ReplyBannerHolder replyBannerHolder = threadViewFragment.replyBannerHolder;
                ThreadKeyHolder bannerKeyHolder = replyBannerHolder.threadKeyHolder;
                boolean showReplyBanner;
                // A local group still waiting for its server key never shows the reply banner;
                // other threads ask the feature gate.
                if (bannerKeyHolder.serverKey != null || !bannerKeyHolder.threadKey.isLocalGroup()) {
                    showReplyBanner = ReplyFeatureGate.evaluate(profileRowApi.getAnyFlag(), profileRowApi.getOtherFlag());
                } else {
                    showReplyBanner = false;
                }
                // The stub is inflated only the first time the banner must show, and the result is
                // cached. A ViewStub can be inflated only once, and a banner that never shows is
                // never inflated.
                if ((replyBannerHolder.isVisible = showReplyBanner) && replyBannerHolder.bannerView == null) {
                    replyBannerHolder.bannerView = replyBannerHolder.stub.inflate();
                    ((Button) replyBannerHolder.bannerView.findViewById(2131297154)).setOnClickListener(new ReplyBannerClickListener(replyBannerHolder));
                }
                View view = replyBannerHolder.bannerView;
                if (view != null) {
                    // 0 and 8 are View.VISIBLE and View.GONE. A banner inflated by an earlier load
                    // is hidden again when this load says no.
                    view.setVisibility(replyBannerHolder.isVisible.booleanValue() ? 0 : 8);
                }

                ComposerViewStubHolder composerViewStubHolder = threadViewFragment.composerViewStubHolder;
                ThreadKey composerThreadKey = composerViewStubHolder.threadKey;
                int composerThreadType = profileRowApi.getThreadType();
                int composerRequestState = profileRowApi.getRequestState();
                // The blocker composer is used for request state 1, or for request state 2 when
                // the blocker gate is on. For example, state 2 with the gate off does not use the
                // blocker.
                boolean useBlocker = composerRequestState == 1 || (profileRowApi.getRequestState() == 2 && BlockerComposerGate.isEnabled());
                boolean canReply = ComposerVisibility.canReply(composerThreadKey, profileRowApi);
                boolean isGroupComposer = composerThreadType == 2 || composerThreadType == 3;
                // Composer types double as the view ids: 1 inline, 2 blocker, 3 cannot reply, 4 message requests
                int composerType;
                // Precedence is blocker, then cannot reply, then inline or message requests; a
                // message request that can reply gets type 4 instead of 1.
                if (useBlocker) {
                    composerType = 2;
                } else if (!canReply) {
                    composerType = 3;
                    Logger.logWarning("ComposerViewStubLikeManager", "CANNOT_REPLY_BANNER is shown, %s, %b, %b, %d, %b, %s, %b, %b, %s", composerViewStubHolder.threadKey, profileRowApi.isSelf(), profileRowApi.isGroup(), profileRowApi.getParticipantCount(), profileRowApi.isLoading(), profileRowApi.getSnippetText(), profileRowApi.isDraftPresent(), profileRowApi.isRestricted(), profileRowApi.getOtherUserId());
                } else {
                    composerType = 1;
                    if (isGroupComposer) {
                        composerType = 4;
                    }
                }
                // When the type is unchanged, the current view is only re-shown, and re-created
                // through dispatchCreate with the saved state, if something had hidden it.
                int currentType = composerViewStubHolder.currentType;
                if (composerType == currentType) {
                    if (composerViewStubHolder.currentView.getVisibility() != 0) {
                        composerViewStubHolder.currentView.setVisibility(View.VISIBLE);
                        composerViewStubHolder.controller.dispatchCreate(composerViewStubHolder.currentType, composerViewStubHolder.savedState);
                    }
                } else {
                    // Switching types first runs the hide hook for the outgoing composer. Only an
                    // outgoing inline composer (type 1) has work here: its selection state is
                    // reset to 0.
                    ComposerTypeController composerTypeController = composerViewStubHolder.controller;
                    ComposerTypeState hidingState = composerTypeController.host.composerTypes;
                    callCounter.getAndIncrement();
                    TraceSection hideTrace = hidingState.tracer;
                    hideTrace.begin("mlite.threadview.composertype.ComposerTypeInterfaceSpec", "doBeforeComposerViewHidden");
                    try {
                        if (currentType == 1 && ComposerTypeState.isInlineComposerEnabled(hidingState)) {
                            callCounter.getAndIncrement();
                            hideTrace.beginChild("mlite.threadview.core.inlinecomposer.InlineComposerImplementation", "mlite.threadview.composertype.ComposerTypeInterfaceSpec", "doBeforeComposerViewHidden");
                            try {
                                InlineComposerState hidingInlineState = hidingState.inlineComposerState;
                                if (hidingInlineState == null) {
                                    hidingInlineState = new InlineComposerState();
                                }
                                hidingState.inlineComposerState = hidingInlineState;
                                ComposerState hidingComposerState = hidingInlineState.selectionState;
                                if (hidingComposerState != null) {
                                    ComposerState.reset(hidingComposerState, 0);
                                }
                            } finally {
                                hideTrace.endChild();
                            }
                        }
                    } finally {
                        hideTrace.end();
                    }
                    // The old composer view is hidden, not removed, so switching back later can
                    // find and reuse it.
                    composerViewStubHolder.currentView.setVisibility(View.GONE);
                    ViewGroup container = composerViewStubHolder.container;
                    // Views carry their composer type as id, so a view created on an earlier
                    // switch is found here and reused without calling dispatchCreate again.
                    View findViewById = container.findViewById(composerType);
                    if (findViewById == null) {
                        Logger.logDebug("ComposerViewStubLikeManager", "Create composer view with type: %d", composerType);
                        findViewById = composerTypeController.createView(composerType, composerViewStubHolder.viewFactory, composerViewStubHolder.anchorView, composerViewStubHolder.createParams);
                        if (findViewById == null) {
                            throw null;
                        }
                        // The id is set before the view is added, so the lookup above finds it on
                        // later switches.
                        findViewById.setId(composerType);
                        container.addView(findViewById);
                        // dispatchCreate gets the new view's composerType; currentType
                        // still holds the old type until the view is shown below.
                        composerTypeController.dispatchCreate(composerType, composerViewStubHolder.savedState);
                    }
                    findViewById.setVisibility(View.VISIBLE);
                    // The current type and view are updated only after the new view is visible.
                    composerViewStubHolder.currentType = composerType;
                    composerViewStubHolder.currentView = findViewById;
                }

                // Binding uses the type chosen above. Type 3 falls through every branch below and
                // gets no binding, only the trace section.
                int loadedType = composerViewStubHolder.currentType;
                ComposerTypeState composerTypeState = composerViewStubHolder.controller.host.composerTypes;
                callCounter.getAndIncrement();
                TraceSection composerTrace = composerTypeState.tracer;
                composerTrace.begin("mlite.threadview.composertype.ComposerTypeInterfaceSpec", "onThreadCursorLoaded");
                try {
                    if (loadedType != 1) {
                        if (loadedType == 2) {
                            if (ComposerTypeState.isBlockerComposerEnabled(composerTypeState)) {
                                callCounter.getAndIncrement();
                                composerTrace.beginChild("mlite.block.core.blockercomposer.BlockerComposerImplementation", "mlite.threadview.composertype.ComposerTypeInterfaceSpec", "onThreadCursorLoaded");
                                try {
                                    BlockerComposerHolder blockerComposerHolder = composerTypeState.blockerComposerHolder;
                                    // The holder is created lazily and stored, so later loads
                                    // reuse it. Binding happens only once a blocker composer has
                                    // been attached to it.
                                    if (blockerComposerHolder == null) {
                                        blockerComposerHolder = new BlockerComposerHolder();
                                    }
                                    composerTypeState.blockerComposerHolder = blockerComposerHolder;
                                    BlockerComposer blockerComposer = blockerComposerHolder.blockerComposer;
                                    // The row is bound and pending bindings are executed in the
                                    // same pass, before the trace child section closes.
                                    if (blockerComposer != null) {
                                        blockerComposer.bind(profileRowApi);
                                        blockerComposerHolder.blockerComposer.executePendingBindings();
                                    }
                                } finally {
                                    composerTrace.endChild();
                                }
                            }
                        } else if (loadedType == 4 && ComposerTypeState.isMessageRequestsEnabled(composerTypeState)) {
                            callCounter.getAndIncrement();
                            composerTrace.beginChild("mlite.messagerequests.core.messagerequests.MessageRequestsImplementation", "mlite.threadview.composertype.ComposerTypeInterfaceSpec", "onThreadCursorLoaded");
                            try {
                                MessageRequestsHolder messageRequestsHolder = composerTypeState.messageRequestsHolder;
                                if (messageRequestsHolder == null) {
                                    messageRequestsHolder = new MessageRequestsHolder();
                                }
                                composerTypeState.messageRequestsHolder = messageRequestsHolder;
                                MessageRequestsState messageRequestsState = messageRequestsHolder.state;
                                if (messageRequestsState != null) {
                                    // isRequestPending is true only for thread type 2. It is only
                                    // set once the message requests state exists.
                                    messageRequestsState.isRequestPending = profileRowApi.getThreadType() == 2;
                                }
                            } finally {
                                composerTrace.endChild();
                            }
                        }
                    } else if (ComposerTypeState.isInlineComposerEnabled(composerTypeState)) {
                        callCounter.getAndIncrement();
                        composerTrace.beginChild("mlite.threadview.core.inlinecomposer.InlineComposerImplementation", "mlite.threadview.composertype.ComposerTypeInterfaceSpec", "onThreadCursorLoaded");
                        try {
                            InlineComposerState inlineComposerState = composerTypeState.inlineComposerState;
                            if (inlineComposerState == null) {
                                inlineComposerState = new InlineComposerState();
                            }
                            composerTypeState.inlineComposerState = inlineComposerState;
                            // The saved draft is restored at most once: draftText is set on the
                            // first load that has a draft, and later loads skip this block even
                            // when the draft changes.
                            if (profileRowApi.hasDraft()) {
                                String draftRaw = profileRowApi.getDraftRaw();
                                if (inlineComposerState.draftText == null) {
                                    inlineComposerState.draftText = draftRaw;
                                    ComposerState composerState = inlineComposerState.selectionState;
                                    // The draft goes into the edit text only when the text is
                                    // blank after trimming. For example, if the user already typed
                                    // "hi", the draft is dropped and only an info line is logged.
                                    if (composerState != null && composerState.composerBar.editText.getText().toString().trim().isEmpty()) {
                                        ComposerState draftComposerState = inlineComposerState.selectionState;
                                        String savedDraft = inlineComposerState.draftText;
                                        ComposerBar composerBar = draftComposerState.composerBar;
                                        Editable editable;
                                        // A null draft becomes an empty builder, so setText and
                                        // the selection at length 0 still work.
                                        if (savedDraft == null) {
                                            editable = new SpannableStringBuilder();
                                        } else {
                                            editable = new SpannableStringBuilder(savedDraft);
                                        }
                                        TextDecorationSpec textDecorationComponent = composerBar.composerTextDecoration.plugin.spec;
                                        callCounter.getAndIncrement();
                                        TraceSection decorationTrace = textDecorationComponent.tracer;
                                        decorationTrace.begin("mlite.threadview.inlinecomposertextdecoration.InlineComposerTextDecorationInterfaceSpec", "decorateText");
                                        decorationTrace.end();
                                        DecoratedEditText decoratedEditText = composerBar.editText;
                                        decoratedEditText.setText(editable);
                                        // Places the cursor after the restored draft, at position
                                        // editable.length().
                                        decoratedEditText.setSelection(editable.length());
                                    } else {
                                        Logger.logInfo("InlineComposerImplementation", "Not using saved unsent message; a new message has been typed.");
                                    }
                                }
                            }
                            if (profileRowApi.hasThreadColors()) {
                                // The send button's match image is only updated when the composer
                                // selection state exists.
                                if (inlineComposerState.selectionState != null) {
                                    CustomEmojiMessage threadMatch = ThreadInfoParser.parse(profileRowApi);
                                    if (threadMatch != null) {
                                        Uri matchUri = Uri.parse(threadMatch.imageUri);
                                        ComposerState matchComposerState = inlineComposerState.selectionState;
                                        String matchId = threadMatch.emoji;
                                        ComposerBar matchComposerBar = matchComposerState.composerBar;
                                        // Nothing changes when the same image URI is already
                                        // pending. A new URI is stored with its emoji and applied
                                        // to the send button only while the composer has no text,
                                        // so typing keeps the send icon.
                                        if (!matchUri.equals(matchComposerBar.pendingUri)) {
                                            matchComposerBar.pendingText = matchId;
                                            matchComposerBar.pendingUri = matchUri;
                                            if (!matchComposerBar.hasText) {
                                                matchComposerBar.composerParams.apply(matchComposerBar.sendButton, matchUri, matchId);
                                            }
                                        }
                                    } else {
                                        // Without a match, the pending values are cleared, and an
                                        // empty composer goes back to the default-colored like
                                        // icon.
                                        ComposerBar resetComposerBar = inlineComposerState.selectionState.composerBar;
                                        resetComposerBar.pendingUri = null;
                                        resetComposerBar.pendingText = null;
                                        if (!resetComposerBar.hasText) {
                                            ComposerBar.setSendButton(resetComposerBar, resetComposerBar.defaultIconColor, ComposerBar.likeIcon, 2131820848);
                                        }
                                    }
                                }
                                // The composer color comes from a fresh resolver plugin, using the
                                // same precedence as the admin colors. It becomes 0 when the solid
                                // color resolver is disabled.
                                ThreadThemeColorResolver threadThemeColorResolver = (ThreadThemeColorResolver) ExperienceRegistry.createPluginForInterface("com_facebook_mlite_threadview_plugins_interfaces_threadcolors_ThreadThemeColorResolverInterfaceSpec", "ThreadColors", new Object[0]);
                                ThreadColorResolverComponent threadColorResolverComponent = new ThreadThemeColorResolverWrapper(threadThemeColorResolver).componentHolder.component;
                                callCounter.getAndIncrement();
                                TraceSection composerColorTrace = threadColorResolverComponent.trace;
                                composerColorTrace.begin("mlite.threadview.threadcolors.ThreadThemeColorResolverInterfaceSpec", "resolveThreadThemeComposerColor");
                                int composerColor;
                                try {
                                    if (ThreadColorResolverComponent.isSolidColorEnabled(threadColorResolverComponent)) {
                                        callCounter.getAndIncrement();
                                        composerColorTrace.beginChild("mlite.threadview.core.threadcolors.solidcolor.ThreadThemeSolidColorResolverImplementation", "mlite.threadview.threadcolors.ThreadThemeColorResolverInterfaceSpec", "resolveThreadThemeComposerColor");
                                        try {
                                            Integer resolvedComposerColor = resolveThemeColor(profileRowApi);
                                            int solidComposerColor = resolvedComposerColor == null ? TitleColorState.DEFAULT_COLOR : resolvedComposerColor.intValue();
                                            composerColor = new ThemeColors(new int[]{solidComposerColor}, solidComposerColor).color;
                                        } finally {
                                            composerColorTrace.endChild();
                                        }
                                    } else {
                                        composerColor = 0;
                                    }
                                } finally {
                                    composerColorTrace.end();
                                }
                                Integer resolveComposerColor = composerColor;
                                ComposerState colorComposerState = inlineComposerState.selectionState;
                                if (colorComposerState != null) {
                                    if (resolveComposerColor != null) {
                                        colorComposerState.composerBar.setThemeColor(resolveComposerColor.intValue());
                                    } else {
                                        ComposerBar colorComposerBar = colorComposerState.composerBar;
                                        colorComposerBar.setThemeColor(colorComposerBar.defaultIconColor);
                                    }
                                }
                                // The media picker entry point is told about the color only when
                                // the entry point holder exists and the media picker plugin is
                                // enabled.
                                ComposerBarHolder composerBarHolder = inlineComposerState.entryPoint;
                                if (composerBarHolder != null) {
                                    ComposerButtonStates composerButtonStates = composerBarHolder.bindings.buttonStates;
                                    callCounter.getAndIncrement();
                                    TraceSection themeUpdateTrace = composerButtonStates.traceLogger;
                                    themeUpdateTrace.begin("mlite.threadview.inlinecomposer.ComposerEntryPointInterfaceSpec", "onThreadViewThemeColorUpdated");
                                    try {
                                        if (ComposerButtonStates.isMediaPickerLSEnabled(composerButtonStates)) {
                                            callCounter.getAndIncrement();
                                            themeUpdateTrace.beginChild("mlite.mediapicker.lsmediapicker.lsmediacomposerbutton.MediaPickerLSComposerButtonImplementation", "mlite.threadview.inlinecomposer.ComposerEntryPointInterfaceSpec", "onThreadViewThemeColorUpdated");
                                            try {
                                                ComposerListenerSpec composerListenerSpec = composerButtonStates.mediaPickerLSHolder;
                                                if (composerListenerSpec == null) {
                                                    composerListenerSpec = new ComposerListenerSpec();
                                                }
                                                composerButtonStates.mediaPickerLSHolder = composerListenerSpec;
                                                composerListenerSpec.index = resolveComposerColor;
                                                // The color flows down a chain: session color,
                                                // picker fragment theme, presenter accent color,
                                                // action button background, styler and grid adapter.
                                                // Each link is skipped when it has not been created
                                                // yet.
                                                MediaSession lsMediaSession = composerListenerSpec.item;
                                                if (lsMediaSession != null) {
                                                    int intValue = resolveComposerColor != null ? resolveComposerColor.intValue() : ColorResolver.resolve(lsMediaSession.context, 2131099782);
                                                    lsMediaSession.color = intValue;
                                                    MediaPickerFragment mediaPickerFragment = lsMediaSession.mediaFragment;
                                                    if (mediaPickerFragment != null) {
                                                        mediaPickerFragment.colorTheme = intValue;
                                                        MediaPickerComposerState mediaPickerComposerState = mediaPickerFragment.presenter;
                                                        if (mediaPickerComposerState != null) {
                                                            mediaPickerComposerState.accentColor = intValue;
                                                            MigConfigurableTextView migConfigurableTextView = mediaPickerComposerState.actionButton;
                                                            if (migConfigurableTextView != null) {
                                                                ((GradientDrawable) migConfigurableTextView.getBackground()).setColor(mediaPickerComposerState.accentColor);
                                                            }
                                                            AccentStyler accentStyler = mediaPickerComposerState.styler;
                                                            if (accentStyler != null) {
                                                                accentStyler.applyColor(mediaPickerComposerState.accentColor);
                                                            }
                                                            ComposerButtonState composerButtonState = mediaPickerComposerState.adapter;
                                                            if (composerButtonState != null) {
                                                                composerButtonState.color = mediaPickerComposerState.accentColor;
                                                                int iconColor = composerButtonState.getItemCount();
                                                                // Every item of the grid is redrawn in the new color.
                                                                ColorAnimationOptions colorAnimationOptions = new ColorAnimationOptions(false, true);
                                                                composerButtonState.notifyItemRangeChanged(0, iconColor, colorAnimationOptions);
                                                            }
                                                        }
                                                    }
                                                }
                                            } finally {
                                                themeUpdateTrace.endChild();
                                            }
                                        }
                                    } finally {
                                        themeUpdateTrace.end();
                                    }
                                }
                            }
                            // The draft holder is rebound on every inline composer load,
                            // independent of the one-time draft restore above.
                            DraftHolder draftHolder = inlineComposerState.draftHolder;
                            if (draftHolder != null) {
                                draftHolder.bind(profileRowApi);
                            }
                            // The file button's label uses the theme name when it is non-empty,
                            // and otherwise the row's name.
                            ComposerBarHolder entryPointHolder = inlineComposerState.entryPoint;
                            if (entryPointHolder != null) {
                                ComposerButtonStates entryButtonStates = entryPointHolder.bindings.buttonStates;
                                callCounter.getAndIncrement();
                                TraceSection dataLoadedTrace = entryButtonStates.traceLogger;
                                dataLoadedTrace.begin("mlite.threadview.inlinecomposer.ComposerEntryPointInterfaceSpec", "onThreadDataLoaded");
                                try {
                                    if (ComposerButtonStates.isFileEnabled(entryButtonStates)) {
                                        callCounter.getAndIncrement();
                                        dataLoadedTrace.beginChild("mlite.mediapicker.core.filecomposerbutton.FileComposerButtonImplementation", "mlite.threadview.inlinecomposer.ComposerEntryPointInterfaceSpec", "onThreadDataLoaded");
                                        try {
                                            ComposerEntryPoint composerEntryPoint = entryButtonStates.composerEntry;
                                            if (composerEntryPoint == null) {
                                                composerEntryPoint = new ComposerEntryPoint();
                                            }
                                            entryButtonStates.composerEntry = composerEntryPoint;
                                            composerEntryPoint.label = !TextUtils.isEmpty(profileRowApi.getThemeName()) ? profileRowApi.getThemeName() : profileRowApi.getName();
                                        } finally {
                                            dataLoadedTrace.endChild();
                                        }
                                    }
                                } finally {
                                    dataLoadedTrace.end();
                                }
                            }
                        } finally {
                            composerTrace.endChild();
                        }
                    }
                } finally {
                    composerTrace.end();
                }

                // The pending action is marked cancelled and its queued state recomputed from the
                // same reply check before its callback runs synchronously.
                ThreadPendingAction threadPendingAction = threadViewFragment.pendingAction;
                threadPendingAction.isCancelled = true;
                ThreadKey pendingThreadKey = threadPendingAction.threadKey;
                threadPendingAction.isQueued = ThreadStatusResolver.resolve(pendingThreadKey, profileRowApi, ComposerVisibility.canReply(pendingThreadKey, profileRowApi));
                threadPendingAction.callback.run();
                // For a one-to-one thread still loading, a fetch is started once. isFailed is set
                // first, so repeated loading rows do not start it again.
                if (profileRowApi.isLoading()) {
                    ThreadKey loadingThreadKey = threadPendingAction.threadKey;
                    if (loadingThreadKey.isOneToOne() && !threadPendingAction.isFailed) {
                        threadPendingAction.isFailed = true;
                        ServiceLocator2.getInstance().start(loadingThreadKey.getNumericId());
                    }
                }

                // Up to four lifecycle plugins run in this order inside one trace section: loading
                // state, null state, customization dialog and top banner.
                ThreadViewLifecyclePlugin threadViewLifecycleComponent = threadViewFragment.lifecycleHolder.lifecycleWrapper.component;
                callCounter.getAndIncrement();
                TraceSection lifecycleTrace = threadViewLifecycleComponent.trace;
                lifecycleTrace.begin("mlite.threadview.lifecycle.ThreadViewLifecycleInterfaceSpec", "onThreadCursorLoaded");
                try {
                    if (ThreadViewLifecyclePlugin.isLoadingEnabled(threadViewLifecycleComponent)) {
                        callCounter.getAndIncrement();
                        lifecycleTrace.beginChild("mlite.threadview.core.loadingstate.ThreadViewLoadingStateImplementation", "mlite.threadview.lifecycle.ThreadViewLifecycleInterfaceSpec", "onThreadCursorLoaded");
                        try {
                            LoadingStateState loadingStateState = threadViewLifecycleComponent.loadingState;
                            if (loadingStateState == null) {
                                loadingStateState = new LoadingStateState();
                            }
                            threadViewLifecycleComponent.loadingState = loadingStateState;
                            // Nothing happens until the loading state has a root view.
                            if (loadingStateState.rootView != null) {
                                boolean isLoading = profileRowApi.isLoading();
                                // The loading view is inflated from its stub only when loading
                                // first shows. After that it is toggled on every load, and a
                                // thread that never loads never inflates it.
                                if (isLoading || loadingStateState.loadingView != null) {
                                    if (loadingStateState.loadingView == null) {
                                        View loadingStub = loadingStateState.rootView.findViewById(2131296682);
                                        if (loadingStub == null) {
                                            throw null;
                                        }
                                        loadingStateState.loadingView = ((ViewStub) loadingStub).inflate();
                                    }
                                    Logger.logDebug("ThreadViewLoadingStateImplementation", "onThreadCursorLoaded, isLoadingState=%b", isLoading);
                                    loadingStateState.loadingView.setVisibility(isLoading ? 0 : 8);
                                }
                            }
                        } finally {
                            lifecycleTrace.endChild();
                        }
                    }
                    if (ThreadViewLifecyclePlugin.isNullEnabled(threadViewLifecycleComponent)) {
                        callCounter.getAndIncrement();
                        lifecycleTrace.beginChild("mlite.threadview.core.nullstate.ThreadViewNullStateImplementation", "mlite.threadview.lifecycle.ThreadViewLifecycleInterfaceSpec", "onThreadCursorLoaded");
                        try {
                            NullStateState nullStateState = threadViewLifecycleComponent.nullState;
                            if (nullStateState == null) {
                                nullStateState = new NullStateState();
                            }
                            threadViewLifecycleComponent.nullState = nullStateState;
                            ThreadKey nullStateThreadKey = threadViewLifecycleComponent.threadKey;
                            if (nullStateState.rootView != null) {
                                // The image text is the draft text, or the fallback text when the
                                // draft is null.
                                String draftText = profileRowApi.getDraftText();
                                if (draftText == null) {
                                    draftText = profileRowApi.getFallbackText();
                                }
                                boolean isLoadingNullState = profileRowApi.isLoading();
                                boolean showNullState;
                                // The null state shows only when the row is not loading and its
                                // delay is exactly 0. For example, a delay of 1500 hides it.
                                if (!isLoadingNullState) {
                                    long delayMs = profileRowApi.getDelayMs();
                                    showNullState = true;
                                    if (delayMs == 0L) {
                                        ProfileImage profileImage = nullStateState.profileImage;
                                        if (profileImage == null) {
                                            // The container and its profile image are inflated and
                                            // cached on first use, so later loads bind the same
                                            // image.
                                            View nullStateStub = nullStateState.rootView.findViewById(2131296799);
                                            if (nullStateStub == null) {
                                                throw null;
                                            }
                                            nullStateState.containerView = ((ViewStub) nullStateStub).inflate();
                                            profileImage = (ProfileImage) nullStateState.containerView.findViewById(2131296798);
                                            nullStateState.profileImage = profileImage;
                                        }
                                        // The image's avatar color is resolved from the thread key
                                        // value, so a thread keeps the same color across loads.
                                        ProfileImageBinder.bind(profileImage, draftText, PictureSize.SMALL, true, false, AvatarColorResolver.resolve(0, nullStateThreadKey.key), true, false, 0);
                                    } else {
                                        showNullState = false;
                                    }
                                } else {
                                    showNullState = false;
                                }
                                // A container that was never inflated has nothing to hide, so no
                                // view is created just to mark it gone.
                                View containerView = nullStateState.containerView;
                                if (containerView != null) {
                                    containerView.setVisibility(showNullState ? 0 : 8);
                                }
                            }
                        } finally {
                            lifecycleTrace.endChild();
                        }
                    }
                    // The customization gate is evaluated once and cached, with the same rethrow
                    // and DISABLED handling as the profile click gate.
                    if (threadViewLifecycleComponent.customizationGate == null) {
                        callCounter.getAndIncrement();
                        lifecycleTrace.beginGate("mlite.threadcustomization.core.updatedialog.UpdateCustomizationDialogImplementation", "mlite.threadview.lifecycle.ThreadViewLifecycleInterfaceSpec");
                        try {
                            Boolean customizationOverride = UpdateCustomizationGate.getOverride();
                            if (customizationOverride != null ? customizationOverride.booleanValue() : UpdateCustomizationGate.checkGate(callCounter, lifecycleTrace)) {
                                threadViewLifecycleComponent.customizationGate = ExperienceRegistry.ENABLED;
                            } else {
                                threadViewLifecycleComponent.customizationGate = ExperienceRegistry.DISABLED;
                            }
                        } catch (Exception e) {
                            threadViewLifecycleComponent.customizationGate = ExperienceRegistry.DISABLED;
                            throw e;
                        } finally {
                            lifecycleTrace.endGate();
                        }
                    }
                    if (threadViewLifecycleComponent.customizationGate != ExperienceRegistry.DISABLED) {
                        callCounter.getAndIncrement();
                        lifecycleTrace.beginChild("mlite.threadcustomization.core.updatedialog.UpdateCustomizationDialogImplementation", "mlite.threadview.lifecycle.ThreadViewLifecycleInterfaceSpec", "onThreadCursorLoaded");
                        try {
                            DialogHost dialogHost = threadViewLifecycleComponent.dialogHost;
                            ThreadKey customizationThreadKey = threadViewLifecycleComponent.threadKey;
                            CustomizationDialogState customizationDialogState = threadViewLifecycleComponent.customizationState;
                            if (customizationDialogState == null) {
                                customizationDialogState = new CustomizationDialogState();
                            }
                            threadViewLifecycleComponent.customizationState = customizationDialogState;
                            Integer customizationColor = resolveThemeColor(profileRowApi);
                            CustomEmojiMessage customizationMatch = ThreadInfoParser.parse(profileRowApi);
                            Integer lastColor = customizationDialogState.color;
                            CustomEmojiMessage lastMatch = customizationDialogState.emoji;
                            // On the first load both stored values are null, so a row with color 5
                            // counts as changed and the dialog is posted.
                            boolean colorUnchanged = lastColor != null ? customizationColor != null && lastColor.equals(customizationColor) : customizationColor == null;
                            // Show the update dialog only when the color or the match differs from the last load
                            if (!colorUnchanged || !(lastMatch != null ? customizationMatch != null && TextUtils.equals(lastMatch.emoji, customizationMatch.emoji) : customizationMatch == null)) {
                                // The dialog work is posted to the main thread rather than run
                                // inline.
                                MainThreadDispatcher.post(new UpdateCustomizationDialogImplementation$1(dialogHost, customizationThreadKey, customizationColor, customizationMatch));
                            }
                            // The current values are stored after the comparison, so the next load
                            // compares against this one.
                            customizationDialogState.color = customizationColor;
                            customizationDialogState.emoji = customizationMatch;
                        } finally {
                            lifecycleTrace.endChild();
                        }
                    }
                    if (ThreadViewLifecyclePlugin.isBannerEnabled(threadViewLifecycleComponent)) {
                        callCounter.getAndIncrement();
                        lifecycleTrace.beginChild("mlite.topbanner.threadview.threadview.ThreadViewTopBannerImplementation", "mlite.threadview.lifecycle.ThreadViewLifecycleInterfaceSpec", "onThreadCursorLoaded");
                        try {
                            BannerHolder bannerHolder = threadViewLifecycleComponent.topBanner;
                            if (bannerHolder == null) {
                                bannerHolder = new BannerHolder();
                            }
                            threadViewLifecycleComponent.topBanner = bannerHolder;
                            ThreadKey bannerThreadKey = threadViewLifecycleComponent.threadKey;
                            // A banner is only attempted when the holder has a view, has not been
                            // marked visible, and the row asks for a banner.
                            if (bannerHolder.view != null && !bannerHolder.visible && profileRowApi.shouldShowBanner()) {
                                String value = bannerThreadKey.key;
                                // The dismissal flag is read from the "thread_banner" preferences
                                // under a key built from the user id and the thread key value, so
                                // a dismissal applies per user and thread.
                                if (FeatureGate.check(45, false) && !SharedPrefsProvider.get("thread_banner").getBoolean(String.format("dismissed_%s_%s", UserSession.getUserId(), value), false)) {
                                    View bannerRootView = bannerHolder.view;
                                    FrameLayout frameLayout = (FrameLayout) bannerRootView.findViewById(2131297129);
                                    TopBannerComponent threadTopBannerComponent = (TopBannerComponent) ExperienceRegistry.createPluginForInterface("com_facebook_mlite_topbanner_plugins_interfaces_threadtopbanner_ThreadTopBannerInterfaceSpec", "TopBanner", new Object[]{bannerRootView.getContext()});
                                    TopBannerController topBannerController = new TopBannerController(threadTopBannerComponent);
                                    TopBannerState topBannerState = topBannerController.spec.state;
                                    callCounter.getAndIncrement();
                                    TraceSection bannerTrace = topBannerState.tracer;
                                    bannerTrace.begin("mlite.topbanner.threadtopbanner.ThreadTopBannerInterfaceSpec", "doBeforeLoadBanners");
                                    bannerTrace.end();
                                    View createBanner = topBannerController.createBanner(-1, bannerThreadKey);
                                    if (createBanner != null) {
                                        createBanner.setTag("local_sticky_banner");
                                        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the
                                        // banner fills the width and wraps its height.
                                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
                                        // Clearing the frame first keeps at most one banner in it.
                                        frameLayout.removeAllViews();
                                        frameLayout.addView(createBanner, layoutParams);
                                        if (topBannerController.shouldDisableElevation(-1)) {
                                            ViewAnimator.animateIn(frameLayout, 0.0f);
                                        } else {
                                            ViewAnimator.animateOut(frameLayout, 2131165201);
                                        }
                                    }
                                }
                            }
                            // Set on every pass through this block, even when nothing was shown,
                            // so the check above allows only one attempt per holder.
                            bannerHolder.visible = true;
                        } finally {
                            lifecycleTrace.endChild();
                        }
                    }
                } finally {
                    lifecycleTrace.end();
                }
                // Returning here keeps a loaded row from also triggering the empty-cursor refresh
                // below.
                return;
            }
            // For an empty cursor, the settings callback refreshes unless the fragment has
            // deferred refreshing; a missing callback is simply skipped.
            if (!threadViewFragment.refreshDeferred) {
                ThreadSettingsRefreshCallback threadSettingsRefreshCallback = threadViewFragment.settingsRefreshCallback;
                if (threadSettingsRefreshCallback != null) {
                    threadSettingsRefreshCallback.refresh();
                }
            }
        }
    }
}
