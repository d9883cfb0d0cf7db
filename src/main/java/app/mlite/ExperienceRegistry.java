/*
 * Maps a spec name string to a newly constructed implementation object. The caller's id is passed
 * through unchanged, and the other constructor arguments are unpacked from an Object array by
 * casting each slot to its parameter type. Dispatch is a single string switch in
 * createPluginForInterface, and each matched case returns a new instance, so nothing is cached and
 * two calls with the same name give distinct objects. A name outside the switch ends in a
 * RuntimeException. The class also holds two plain monitor objects and one AtomicInteger, each
 * published under several field names that all refer to the same instance, so state touched
 * through any alias is shared.
 */
package app.mlite;

import androidx.fragment.app.FragmentManager;

import com.facebook.mig.lite.bottomsheet.menu.MigBottomSheetMenu;
import com.ralteria.mlite.common.threadkey.ThreadKey;

import java.util.concurrent.atomic.AtomicInteger;

/** Creates plugin implementations by interface spec name. */
public final class ExperienceRegistry {
    /**
     * A bare Object with no state of its own, useful only for its identity, either as a monitor
     * for synchronized blocks or as a marker compared by reference. ENABLED and enabledState hold
     * this very object.
     */
    public static final Object lock = new Object();
    /**
     * A second, distinct Object, so lock != secondaryLock holds. DISABLED and disabledState refer
     * to it.
     */
    public static final Object secondaryLock = new Object();
    /**
     * Starts at zero. callCounter and invocationCounter are assigned this same instance, so an
     * increment through any of the three names advances one shared count. For example, two
     * incrementAndGet calls through callCounter and one through nextId leave all three reading 3.
     */
    public static final AtomicInteger nextId = new AtomicInteger();
    /** Counts plugin interface calls. */
    public static final AtomicInteger callCounter = nextId;
    /**
     * Another alias of nextId rather than a separate counter, so reading or resetting it also sees
     * or changes the value behind callCounter.
     */
    public static final AtomicInteger invocationCounter = nextId;
    /** Markers of a plugin found enabled (lock) or disabled (secondaryLock) by its kill switch. */
    public static final Object ENABLED = lock;
    /**
     * Same reference as secondaryLock, so DISABLED == disabledState is true and DISABLED ==
     * ENABLED is false. Plain Object.equals is reference identity here, so == and equals agree.
     */
    public static final Object DISABLED = secondaryLock;
    /**
     * Interchangeable with ENABLED, since both hold lock. Synchronizing on either one takes the
     * same monitor.
     */
    public static final Object enabledState = lock;
    /**
     * Holds secondaryLock again, so a thread synchronized on disabledState blocks another
     * synchronized on DISABLED or secondaryLock.
     */
    public static final Object disabledState = secondaryLock;

    /**
     * Builds the implementation registered for interfaceName, with id always as the first
     * constructor argument and the rest read from args by fixed position. The caller must lay out
     * args in exactly the order the matching case expects. An element of the wrong type fails its
     * cast with ClassCastException, and an array shorter than the highest index read throws
     * ArrayIndexOutOfBoundsException. A null element passes its cast and reaches the constructor
     * as null. Cases that read no slot ignore args, so it may then be null or empty.
     */
    public static Object createPluginForInterface(String interfaceName, String id, Object[] args) {
        // A String switch compares by hashCode and then equals, so matching is exact and
        // case-sensitive. A null interfaceName throws NullPointerException here, before any case
        // is tried. The compiler rejects duplicate labels, so each name selects exactly one class.
        switch (interfaceName) {
            case "com_facebook_mlite_sso_passwordencryption_plugins_interfaces_encryption_EncryptPasswordInterfaceSpec":
            // Example: this name with id "a" returns new EncryptPasswordInterface("a"), and args
            // is never read on this path.
            return new EncryptPasswordInterface(id);
            case "com_facebook_mlite_inboximpressionlogging_plugins_interfaces_logger_InboxImpressionLoggerInterfaceSpec":
            return new InboxImpressionLoggerPlugin(id);
            case "com_facebook_mlite_gdpr_plugins_interfaces_consentfetcher_GdprConsentFetcherInterfaceSpec":
            // Reads only args[0], which must be a SessionHolder2 or null. An empty args array
            // throws ArrayIndexOutOfBoundsException at this read.
            return new GdprConsentFetcherPlugin(id, (SessionHolder2) args[0]);
            case "com_facebook_mlite_threadview_plugins_interfaces_composertype_ComposerTypeInterfaceSpec":
            // Reads more slots than any other case: args[0] through args[8], with args[8] cast to
            // Integer, so the array needs at least nine elements. Arguments are evaluated left to
            // right, so an eight-element array runs the first eight casts and then fails on the
            // args[8] read.
            return new ComposerTypesRegistry(
              id
            , (android.content.Context) args[0]
            , (ThreadKey) args[1]
            , (ComposerHost) args[2]
            , (ComposerParams) args[3]
            , (ActionDispatcher) args[4]
            , (ComposerDependency) args[5]
            , (ComposerCallbacks) args[6]
            , (ComposerOption) args[7]
            , (Integer) args[8]
            );
            case "com_facebook_mlite_mediaedit_plugins_interfaces_brushtool_MediaEditorBrushToolInterfaceSpec":
            // The brush tool and save cases in the media editor group both take a single Context
            // in args[0], so one one-element array fits either of them.
            return new MediaEditorBrushToolPlugin(
              id
            , (android.content.Context) args[0]
            );
            case "com_facebook_mlite_threadview_plugins_interfaces_analyticscomposer_ThreadViewComposerAnalyticsInterfaceSpec":
            return new ThreadViewComposerAnalyticsPlugin(id);
            case "com_facebook_mlite_sharedmediaview_plugins_interfaces_view_MediaFragmentInterfaceSpec":
            return new MediaFragmentPlugin(id);
            case "com_facebook_mlite_mediaedit_plugins_interfaces_save_MediaEditorSaveInterfaceSpec":
            return new MediaEditorSavePlugin(
              id
            , (android.content.Context) args[0]
            );
            case "com_facebook_mlite_story_plugins_interfaces_inboxunitlongpressmenuitem_StoryAndActiveNowInboxUnitLongPressMenuItemInterfaceSpec":
            // Context, OffsetRowReader and SettingsNavigator come from args[0] to args[2], so the
            // array needs three elements.
            return new StoryAndActiveNowInboxUnitLongPressMenuItemPlugin(
              id
            , (android.content.Context) args[0]
            , (OffsetRowReader) args[1]
            , (SettingsNavigator) args[2]
            );
            case "com_facebook_mlite_mediaedit_plugins_interfaces_settings_MediaEditorSettingsInterfaceSpec":
            return new MediaEditorSettingsRegistry(
              id
            , (android.content.Context) args[0]
            , (SettingsNavigator) args[1]
            );
            case "com_facebook_mlite_ccu_plugins_interfaces_contactuploadlistener_ContactUploadListenerInterfaceSpec":
            return new ContactUploadListenerPlugin(id);
            case "com_facebook_mlite_typingstatus_plugins_interfaces_typingmanager_TypingStatusSyncInterfaceSpec":
            // ComposerCallbacks appears in many cases, but its slot varies by case. It is args[0]
            // here, args[2] for the thread view lifecycle case just below, args[6] for the
            // composer entry point and args[5] for the media controls overlay.
            return new TypingStatusSyncPlugin(id, (ComposerCallbacks) args[0]);
            case "com_facebook_mlite_threadview_plugins_interfaces_lifecycle_ThreadViewLifecycleInterfaceSpec":
            return new ThreadViewLifecyclePlugin(
              id
            , (FragmentManager) args[0]
            , (ThreadKey) args[1]
            , (ComposerCallbacks) args[2]
            );
            case "com_facebook_mlite_threadview_plugins_interfaces_threadcolors_ThreadThemeColorResolverInterfaceSpec":
            return new ThreadThemeColorResolver(id);
            case "com_facebook_mlite_threadview_plugins_interfaces_textbubblerendering_TextBubbleRenderingInterfaceSpec":
            return new TextBubbleRenderingPlugin(
              id
            , (android.content.Context) args[0]
            , (HotLikeConfig) args[1]
            );
            case "com_facebook_mlite_profileimage_plugins_interfaces_badge_ProfileImageBadgeInterfaceSpec":
            return new ProfileImageBadgePlugin(
              id
            , (android.content.Context) args[0]
            , (ProfileImageSource) args[1]
            );
            case "com_facebook_mlite_coreui_plugins_interfaces_tabfragment_FriendsTabFragmentInterfaceSpec":
            return new FriendsTabFragmentPlugin(id);
            case "com_facebook_mlite_threadview_plugins_interfaces_composerfocus_ComposerFocusInterfaceSpec":
            // Reads a single ComposerFocusHost from args[0], with no Context slot.
            return new ComposerFocusPlugin(id, (ComposerFocusHost) args[0]);
            case "com_facebook_mlite_ranking_plugins_interfaces_topactivenowcontacts_TopActiveNowContactsInterfaceSpec":
            return new TopActiveNowContactsPlugin(id);
            case "com_facebook_mlite_story_plugins_interfaces_mediapickercomposer_StoryComposerMediaPickerInterfaceSpec":
            return new StoryComposerMediaPickerPlugin(
              id
            , (android.content.Context) args[0]
            , (SettingsNavigator) args[1]
            , (ActionDispatcher) args[2]
            );
            case "com_facebook_mlite_threadview_plugins_interfaces_inlinecomposer_ComposerEntryPointInterfaceSpec":
            // The last slot, args[7], is cast to android.view.View, so any View subclass satisfies
            // it. The array needs eight elements.
            return new ComposerEntryPointPlugin(
              id
            , (android.content.Context) args[0]
            , (ActionDispatcher) args[1]
            , (ComposerHost) args[2]
            , (ComposerDelegate) args[3]
            , (ComposerParams) args[4]
            , (ThreadKey) args[5]
            , (ComposerCallbacks) args[6]
            , (android.view.View) args[7]
            );
            case "com_facebook_mlite_story_plugins_interfaces_storyviewermenuitem_StoryViewerMenuItemInterfaceSpec":
            // A String sits in args[5] among host objects. Because a cast of null always succeeds,
            // a null String reaches the constructor as null instead of failing here.
            return new StoryViewerMenuItemPlugin(
              id
            , (MediaViewHost) args[0]
            , (SettingsNavigator) args[1]
            , (MigBottomSheetMenu) args[2]
            , (android.content.Context) args[3]
            , (FragmentManager) args[4]
            , (java.lang.String) args[5]
            , (ActionDispatcher) args[6]
            , (StoryViewerHost) args[7]
            );
            case "com_facebook_mlite_threadcustomization_plugins_interfaces_threadcolorpicker_ThreadColorPickerInterfaceSpec":
            // ThreadKey is args[2] here, after Context and ComposerCallbacks. It is args[1] in the
            // composer type case and args[3] in the action button row case, so arrays cannot be
            // reused across these cases.
            return new ThreadColorPickerPlugin(
              id
            , (android.content.Context) args[0]
            , (ComposerCallbacks) args[1]
            , (ThreadKey) args[2]
            );
            case "com_facebook_mlite_threadsettings_plugins_interfaces_actionbutton_ThreadSettingsActionButtonRowInterfaceSpec":
            // The three thread settings cases (action button row, overflow menu, detail row) share
            // Context at args[0] and FragmentManager at args[1]. After that they diverge: this one
            // puts ActionDispatcher at args[2] and ThreadKey at args[3], while the other two put
            // ThreadKey at args[2] and MessageRow at args[3].
            return new ThreadSettingsActionButtonSpec(
              id
            , (android.content.Context) args[0]
            , (FragmentManager) args[1]
            , (ActionDispatcher) args[2]
            , (ThreadKey) args[3]
            , (MessageRow) args[4]
            );
            case "com_facebook_mlite_story_plugins_interfaces_addtostoryclickhandler_AddToStoryClickHandlerInterfaceSpec":
            // args[2] is cast to the boxed Integer, so an int stored in the Object array arrives
            // already auto-boxed, and a null element passes this cast unchanged.
            return new AddToStoryClickHandlerPlugin(
              id
            , (android.content.Context) args[0]
            , (SettingsNavigator) args[1]
            , (Integer) args[2]
            );
            case "com_facebook_mlite_cta_plugins_interfaces_ctainvoke_CtaPluginInterfaceSpec":
            return new CtaInvokePlugin(id);
            case "com_facebook_mlite_navigation_plugins_interfaces_dispatch_NavigationAnalyticsInterfaceSpec":
            return new NavigationAnalyticsPlugin(id);
            case "com_facebook_mlite_thunks_releasetype_plugins_interfaces_releasetype_ReleaseTypeInterfaceSpec":
            return new ReleaseTypeSpec(id);
            case "com_facebook_mlite_threadsettings_plugins_interfaces_overflowmenu_ThreadSettingsOverflowMenuInterfaceSpec":
            // Five slots, with ThreadSettingsCallbacks last at args[4]. The detail row case
            // further down takes the same first four slots without it.
            return new ThreadSettingsMenu(
              id
            , (android.content.Context) args[0]
            , (FragmentManager) args[1]
            , (ThreadKey) args[2]
            , (MessageRow) args[3]
            , (ThreadSettingsCallbacks) args[4]
            );
            case "com_facebook_mlite_profileimage_plugins_interfaces_uri_ProfileImageUriInterfaceSpec":
            return new ProfileImageUriPlugin(id, (ProfileImageSource) args[0]);
            case "com_facebook_mlite_intenthandling_plugins_interfaces_external_ExternalIntentHookInterfaceSpec":
            return new ExternalIntentHookPlugin(id);
            case "com_facebook_mlite_threadview_plugins_interfaces_messageconnecttop_MessageConnectTopInterfaceSpec":
            return new MessageConnectTopPlugin(id, (UrlRow) args[0]);
            case "com_facebook_mlite_threadview_plugins_interfaces_profileclick_ThreadViewProfilePicClickInterfaceSpec":
            // ProfileRowApi is at args[2] here and at args[0] in the thread view menu item case,
            // another position difference between cases sharing a type.
            return new ProfileClickComponent(
              id
            , (android.content.Context) args[0]
            , (ThreadKey) args[1]
            , (ProfileRowApi) args[2]
            , (SettingsNavigator) args[3]
            );
            case "com_facebook_mlite_camera_plugins_interfaces_cameraextensions_CameraExtensionsInterfaceSpec":
            // A String at args[4] follows a ViewGroup at args[3]. Swapping the two fails with
            // ClassCastException at args[3] first, since casts run in argument order.
            return new CameraExtensionsPlugin(
              id
            , (android.content.Context) args[0]
            , (SettingsNavigator) args[1]
            , (ThreadKey) args[2]
            , (android.view.ViewGroup) args[3]
            , (java.lang.String) args[4]
            );
            case "com_facebook_mlite_threadlist_plugins_interfaces_contextmenu_ThreadListContextMenuItemInterfaceSpec":
            // Context at args[0] and Resources at args[1] are separate slots. Nothing here derives
            // one from the other, so the caller supplies both.
            return new ThreadListContextMenuItemPlugin(
              id
            , (android.content.Context) args[0]
            , (android.content.res.Resources) args[1]
            , (FragmentManager) args[2]
            , (TimedRow) args[3]
            );
            case "com_facebook_mlite_threadparticipants_plugins_interfaces_participantsintentaction_ParticipantsScreenLauncherSpec":
            return new LauncherSpec(id);
            case "com_facebook_mlite_threadlist_plugins_interfaces_threadclick_ThreadClickInterfaceSpec":
            // Three slots and no Context: ThreadListHost, FragmentHost and SettingsStore in
            // args[0] to args[2].
            return new ThreadClickPlugin(
              id
            , (ThreadListHost) args[0]
            , (FragmentHost) args[1]
            , (SettingsStore) args[2]
            );
            case "com_facebook_mlite_mediaedit_plugins_interfaces_send_MediaEditorSendInterfaceSpec":
            return new MediaEditorSendRegistry(
              id
            , (android.content.Context) args[0]
            );
            case "com_facebook_mlite_peoplesettings_plugins_interfaces_peoplesettingsrow_PeopleSettingsRowInterfaceSpec":
            return new PeopleSettingsRowPlugin(
              id
            , (android.content.Context) args[0]
            , (SettingsNavigator) args[1]
            , (PeopleSettingsHost) args[2]
            );
            case "com_facebook_mlite_threadlist_plugins_interfaces_fab_ThreadListFabInterfaceSpec":
            // Needs only a ViewGroup in args[0].
            return new ThreadListFabState(id, (android.view.ViewGroup) args[0]);
            case "com_facebook_mlite_story_plugins_interfaces_canvascomposer_StoryComposerCanvasInterfaceSpec":
            return new StoryComposerCanvasPlugin(
              id
            , (android.content.Context) args[0]
            , (SettingsNavigator) args[1]
            );
            case "com_facebook_mlite_threadview_plugins_interfaces_admintextdecoration_AdminTextDecorationInterfaceSpec":
            return new AdminTextDecorationPlugin(id, (UrlRow) args[0]);
            case "com_facebook_mlite_threadview_plugins_interfaces_threadmenu_ThreadViewMenuItemInterfaceSpec":
            return new ThreadViewMenuItemPlugin(
              id
            , (ProfileRowApi) args[0]
            , (ThreadKey) args[1]
            );
            case "com_facebook_mlite_mediaview_plugins_interfaces_queryagentcreator_MediaQueryAgentCreatorInterfaceSpec":
            // The only case that casts to android.os.Bundle, read from args[0].
            return new MediaQueryAgentRegistry(id, (android.os.Bundle) args[0]);
            case "com_facebook_mlite_rtc_plugins_interfaces_contactinfoquery_ContactInfoQueryInterfaceSpec":
            return new ContactInfoQueryPlugin(id);
            case "com_facebook_mlite_rtc_plugins_interfaces_controller_RtcCallControllerInterfaceSpec":
            return new RtcCallControllerPlugin(id);
            case "com_facebook_mlite_share_plugins_interfaces_intent_ShareIntentInterfaceSpec":
            return new ShareIntentPlugin(id, (android.content.Context) args[0]);
            case "com_facebook_mlite_threadview_plugins_interfaces_inlinecomposertextdecoration_InlineComposerTextDecorationInterfaceSpec":
            return new InlineComposerTextDecorationPlugin(id);
            case "com_facebook_mlite_coreui_plugins_interfaces_baseactivitylifecycle_BaseActivityLifecycleInterfaceSpec":
            // Requires an android.app.Activity in args[0]. A plain Context that is not an Activity
            // fails this cast, unlike the many cases typed as Context.
            return new BaseActivityLifecyclePlugin(id, (android.app.Activity) args[0]);
            case "com_facebook_mlite_notify_plugins_interfaces_notifyhook_NotificationHookInterfaceSpec":
            return new NotifyHookSpec(id, (android.content.Context) args[0]);
            case "com_facebook_mlite_visualmessaging_plugins_interfaces_mediapreview_MediaPreviewInterfaceSpec":
            return new MediaPreviewPlugin(id, (android.content.Context) args[0]);
            case "com_facebook_mlite_threadview_plugins_interfaces_rowbinding_RowBindingInterfaceSpec":
            // ThreadKey at args[0] and MessageItemData at args[1], so the array needs two
            // elements.
            return new RowBindingPlugin(
              id
            , (ThreadKey) args[0]
            , (MessageItemData) args[1]
            );
            case "com_facebook_mlite_threadview_plugins_interfaces_messagecontent_MessageContentPseudoAdapterInterfaceSpec":
            // A single MessageContext in args[0]. The message decoration case further down reads
            // the same one slot.
            return new MessageAdapterHost(id, (MessageContext) args[0]);
            case "com_facebook_mlite_syncpre_plugins_interfaces_dispatch_MLiteExperienceInterfaceSpec":
            return new ExperienceSpec(id);
            case "com_facebook_mlite_coreui_plugins_interfaces_colorschemecontextwrapper_ColorSchemeContextWrapperInterfaceSpec":
            return new ColorSchemeContextWrapperInterface(id);
            case "com_facebook_mlite_threadview_plugins_interfaces_titlebar_TitleBarInterfaceSpec":
            return new TitleBarPlugin(
              id
            , (android.content.Context) args[0]
            , (FragmentManager) args[1]
            , (ActionDispatcher) args[2]
            , (ThreadKey) args[3]
            , (android.view.View.OnClickListener) args[4]
            );
            case "com_facebook_mlite_zero_plugins_interfaces_api_ZeroRatingDialogInterfaceSpec":
            // Reads args[0] and args[2] but never args[1], so the array still needs at least three
            // elements even though only two are used. Whatever sits in args[1] is neither
            // inspected nor cast.
            return new ZeroRatingDialogPlugin(
              id
            , (android.content.Context) args[0]
            , (FragmentManager) args[2]
            );
            case "com_facebook_mlite_topbanner_plugins_interfaces_threadtopbanner_ThreadTopBannerInterfaceSpec":
            return new TopBannerComponent(id, (android.content.Context) args[0]);
            case "com_facebook_mlite_frx_plugins_interfaces_frxlauncher_FeedbackAndReportLauncherInterfaceSpec":
            return new FeedbackLauncher(id, (FeedbackLaunchParams) args[0]);
            case "com_facebook_mlite_threadview_plugins_interfaces_texttouchlistener_TextTouchListenerInterfaceSpec":
            return new TextTouchListenerPlugin(id);
            case "com_facebook_mlite_threadview_plugins_interfaces_textdecoration_TextDecorationInterfaceSpec":
            return new TextDecorationPlugin(id);
            case "com_facebook_mlite_mesettings_plugins_interfaces_row_MeSettingsRowInterfaceSpec":
            // Four slots, ending with RowUpdateListener at args[3], and ComposerCallbacks at
            // args[2].
            return new MeSettingsRowPlugin(
              id
            , (android.content.Context) args[0]
            , (SettingsNavigator) args[1]
            , (ComposerCallbacks) args[2]
            , (RowUpdateListener) args[3]
            );
            case "com_facebook_mlite_rtc_plugins_interfaces_stackindicator_RtcStackIndicatorInterfaceSpec":
            return new RtcStackIndicatorPlugin(id);
            case "com_facebook_mlite_rtc_plugins_interfaces_camera_RtcCameraControllerInterfaceSpec":
            return new RtcCameraControllerPlugin(id);
            case "com_facebook_mlite_browser_plugins_interfaces_linkhandler_LinkHandlerInterfaceSpec":
            return new LinkHandlerPlugin(id, (android.content.Context) args[0]);
            case "com_facebook_mlite_mediapicker_plugins_interfaces_edit_MediaPickerEditInterfaceSpec":
            return new MediaPickerEditRegistry(
              id
            , (SettingsNavigator) args[0]
            , (ThreadKey) args[1]
            );
            case "com_facebook_mlite_profileimage_plugins_interfaces_ring_ProfileImageRingInterfaceSpec":
            // ProfileImageLoader at args[1] and PictureSize at args[2] follow the Context. The
            // badge and uri cases read ProfileImageSource instead.
            return new ProfileImageRingPlugin(
              id
            , (android.content.Context) args[0]
            , (ProfileImageLoader) args[1]
            , (PictureSize) args[2]
            );
            case "com_facebook_mlite_mediaedit_plugins_interfaces_texttool_MediaEditorTextToolInterfaceSpec":
            return new MediaEditorTextToolRegistry(
              id
            , (android.content.Context) args[0]
            , (TextToolHost) args[1]
            );
            case "com_facebook_mlite_threadlist_plugins_interfaces_inboxunit_InboxUnitProviderInterfaceSpec":
            // InboxUnitContext, InboxUnitCallbacks and SharedStore in args[0] to args[2], with no
            // Context slot.
            return new InboxUnitProviderPlugin(
              id
            , (InboxUnitContext) args[0]
            , (InboxUnitCallbacks) args[1]
            , (SharedStore) args[2]
            );
            case "com_facebook_mlite_threadsettings_plugins_interfaces_detailrow_ThreadSettingsRowInterfaceSpec":
            return new ThreadSettingsModel(
              id
            , (android.content.Context) args[0]
            , (FragmentManager) args[1]
            , (ThreadKey) args[2]
            , (MessageRow) args[3]
            );
            case "com_facebook_mlite_threadview_plugins_interfaces_hotlikerendering_HotLikeRenderingInterfaceSpec":
            return new HotLikeRegistry(
              id
            , (android.content.Context) args[0]
            , (HotLikeConfig) args[1]
            );
            case "com_facebook_mlite_rtc_plugins_interfaces_launcher_RtcLauncherInterfaceSpec":
            return new RtcLauncherPlugin(id, (android.content.Context) args[0]);
            case "com_facebook_mlite_visualmessaging_plugins_interfaces_imagebinding_ImageBindingInterfaceSpec":
            return new ImageBindingPlugin(id);
            case "com_facebook_mlite_threadview_plugins_interfaces_messagesendername_MessageSenderNameInterfaceSpec":
            return new MessageSenderNamePlugin(id, (UrlRow) args[0]);
            case "com_facebook_mlite_threadview_plugins_interfaces_messageaction_MessageActionInterfaceSpec":
            return new MessageActionInterface(id);
            case "com_facebook_mlite_sharedmediaview_plugins_interfaces_controlsoverlay_MediaControlsOverlayInterfaceSpec":
            // An Integer at args[2] sits between MediaViewHost and a ViewGroup, and LayoutInflater
            // is args[4]. The array needs six elements.
            return new MediaControlsOverlayPlugin(
              id
            , (MediaContainer) args[0]
            , (MediaViewHost) args[1]
            , (Integer) args[2]
            , (android.view.ViewGroup) args[3]
            , (android.view.LayoutInflater) args[4]
            , (ComposerCallbacks) args[5]
            );
            case "com_facebook_mlite_nux_plugins_interfaces_nuxitemprovider_NuxItemProviderInterfaceSpec":
            return new NuxItemProviderPlugin(
              id
            , (android.content.Context) args[0]
            , (NuxProvider) args[1]
            );
            case "com_facebook_mlite_sharedmediaview_plugins_interfaces_mediaoverlay_MediaOverlayInterfaceSpec":
            // Shares MediaContainer at args[0] and MediaViewHost at args[1] with the controls
            // overlay case, but its ViewGroup is at args[2] rather than args[3].
            return new MediaOverlayPlugin(
              id
            , (MediaContainer) args[0]
            , (MediaViewHost) args[1]
            , (android.view.ViewGroup) args[2]
            );
            case "com_facebook_mlite_threadview_plugins_interfaces_messagedecoration_MessageDecorationPseudoAdapterInterfaceSpec":
            return new MessageDecorationPseudoAdapterPlugin(
              id
            , (MessageContext) args[0]
            );
            case "com_facebook_mlite_coreui_plugins_interfaces_lifecycle_MainActivityLifecycleInterfaceSpec":
            return new MainActivityLifecyclePlugin(id, (android.content.Context) args[0]);
            case "com_facebook_mlite_threadlist_plugins_interfaces_lifecycle_ThreadListLifecycleInterfaceSpec":
            return new ThreadListLifecyclePlugin(id);
            case "com_facebook_mlite_aboutinfo_plugins_interfaces_aboutinfoitem_AboutInfoItemInterfaceSpec":
            return new AboutInfoItemRegistry(id, (android.content.Context) args[0]);
            case "com_facebook_mlite_zero_plugins_interfaces_fetch_MLiteZeroTokenFetcherInterfaceSpec":
            return new MLiteZeroTokenFetcherPlugin(id);
            case "com_facebook_mlite_mediaedit_plugins_interfaces_croptool_MediaEditorCropToolInterfaceSpec":
            return new CropToolPlugin(
              id
            , (android.content.Context) args[0]
            , (CropToolHost) args[1]
            );
            case "com_facebook_mlite_ccu_plugins_interfaces_contactuploadsettings_ContactUploadSettingsInterfaceSpec":
            return new ContactUploadSettings(id, (android.content.Context) args[0]);
            case "com_facebook_mlite_lsstickers_plugins_interfaces_hotlikesizing_HotLikeSizingInterfaceSpec":
            return new HotLikeSizingPlugin(id, (android.content.Context) args[0]);
            case "com_facebook_mlite_stickers_plugins_interfaces_stickergridfragment_StickerGridFragmentInterfaceSpec":
            return new StickerGridFragmentPlugin(id, (StickerGridHost) args[0]);
            case "com_facebook_mlite_profileimage_plugins_interfaces_click_ProfileImageClickInterfaceSpec":
            // A Boolean at args[3] sits between Strings at args[2] and args[4]. A String placed in
            // the Boolean's slot fails the cast at args[3].
            return new ProfileImageClickPlugin(
              id
            , (android.content.Context) args[0]
            , (ThreadKey) args[1]
            , (java.lang.String) args[2]
            , (Boolean) args[3]
            , (java.lang.String) args[4]
            , (SettingsNavigator) args[5]
            , (ActionHandler) args[6]
            );
            case "com_facebook_mlite_block_plugins_interfaces_blockviewrow_BlockViewRowInterfaceSpec":
            // The final case: BlockCursor at args[0], SettingsNavigator at args[1]. Every case
            // returns, so control falls past the switch only when no label matched.
            return new BlockViewRowPlugin(
              id
            , (BlockCursor) args[0]
            , (SettingsNavigator) args[1]
            );
        }

        // Any non-null name that matched no label ends here. The message is built by
        // StringUtil.concat from the name and a fixed suffix, and the unchecked exception goes to
        // the caller with no fallback instance. For example, a valid name with a trailing space
        // matches nothing and throws.
        throw new RuntimeException(StringUtil.concat(interfaceName, " is not a known interface name"));
    }
}
