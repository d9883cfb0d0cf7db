/*
 * Routes actions from an inline message composer. sendMessage hands a payload to the state's send
 * handler, posts a list scroll to the main thread, traces the send and empties the shared extras
 * bundle. handleComposerAction handles codes 4, 5, 6, 8 and 9 directly: a fixed like payload,
 * text, hiding the bar, the overflow toggle and custom emoji. Any other code runs three traced
 * passes over the button states, in order: whether the button keeps a selected state, the click
 * handler that opens a camera, picker, panel or recorder, and the name to log. Both methods read
 * and change one shared InlineComposerState, and handleComposerAction does nothing unless its
 * entryPoint and selectionState are set.
 */
package app.mlite;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.ralteria.mlite.camera.view.CameraFragment;
import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.mediapicker.external.FilePicker$1;
import com.ralteria.mlite.mediapicker.external.PhotoPickerGalleryRunnable;
import com.ralteria.mlite.mediapicker.external.PhotoCameraRunnable;
import com.ralteria.mlite.mediapicker.external.VideoPickerRunnable;
import com.ralteria.mlite.util.list.scroll.RecyclerViewScroller$1;

import java.util.concurrent.atomic.AtomicInteger;

public final class InlineComposerDispatcher {
    /**
     * Each later step is guarded on its own, so a missing send handler drops the payload but the
     * scroll, trace and extras clearing still happen.
     */
    public static void sendMessage(ThreadKey threadKey, int messageType, Object data, InlineComposerState state, int launchSource) {
        Logger.debug("InlineComposerImplementation", "Send message for type %d, thread key, %s", Integer.valueOf(messageType), threadKey);
        ComposerDependency composerDependency = state.sendHandler;
        if (composerDependency != null) {
            // The current extras bundle goes out with this message and launchSource is passed
            // through unchanged.
            composerDependency.deliver(threadKey, messageType, launchSource, data, state.extras);
        }
        if (state.scroller != null) {
            // The scroll is posted rather than run inline, so it runs on the main thread even when
            // the caller is elsewhere.
            MainThreadDispatcher.post(new RecyclerViewScroller$1(state.scroller));
        }
        if (state.entryPoint != null) {
            ComposerButtonStates composerButtonStates = state.entryPoint.bindings.buttonStates;
            // Advances the shared tracer counter before the traced section, as every traced call
            // in this class does.
            PluginInterfaceFactory.nextId.getAndIncrement();
            composerButtonStates.traceLogger.begin("mlite.threadview.inlinecomposer.ComposerEntryPointInterfaceSpec", "onUserSentMessage");
            composerButtonStates.traceLogger.end();
        }
        // Clearing after delivery means extras set for one message are empty when the next message
        // is sent.
        Bundle bundle = state.extras;
        if (bundle != null) {
            bundle.clear();
        }
    }

    /**
     * i is the action code; str carries text or an emoji id, and uri an emoji image, only for the
     * codes that read them; launchSource is forwarded to every send.
     */
    public static void handleComposerAction(int i, String str, Uri uri, ThreadKey threadKey, InlineComposerState state, int launchSource) {
        ComposerBarHolder container = state.entryPoint;
        // Both fields are needed further on: entryPoint for the button states and selectionState
        // for the entry type and the final check.
        if (container == null || state.selectionState == null) {
            return;
        }
        ComposerState selection = state.selectionState;
        int mode = selection.mode;
        // Snapshot taken before the action for the check at the end: the pending type while mode
        // is 3, otherwise -1. For example, mode 3 with pendingType 1 gives 1, and mode 0 gives -1.
        int selectionType = mode == 3 ? selection.pendingType : -1;
        // Code 4 clears any selection and sends message type 3 with a fixed string payload, then
        // logs the like.
        if (i == 4) {
            if (state.selectionState != null) {
                state.selectionState.clearSelection();
            }
            sendMessage(threadKey, 3, "369239263222822", state, launchSource);
            if (state.loggingCallback != null) {
                state.loggingCallback.log("hot_like");
            }
        } else if (i == 5) {
            // Code 5 sends str as a type 0 text message, so a null str throws before anything is
            // changed.
            if (str == null) {
                throw new NullPointerException();
            } else if (state.selectionState != null) {
                state.selectionState.clearSelection();
                sendMessage(threadKey, 0, str, state, launchSource);
                if (state.inputController != null) {
                    // The send control is turned off because the edit text is emptied just below.
                    state.inputController.sendControl.setEnabled(false);
                }
                state.selectionState.composerBar.editText.setText("");
                if (state.loggingCallback != null) {
                    state.loggingCallback.log("send");
                }
            }
        } else if (i == 6) {
            if (state.selectionState != null) {
                state.selectionState.composerBar.setVisibilityMode(1);
            }
            if (state.loggingCallback != null) {
                state.loggingCallback.log("back");
            }
        } else if (i == 8) {
            if (state.selectionState != null) {
                ComposerState composerState = state.selectionState;
                // If the selection is already open in mode 3 on pending type 0, it goes back to
                // lastEntryType; otherwise it opens entry 3. For example, mode 3, pendingType 0
                // and lastEntryType 2 give transition to 2, while mode 1 gives transition to 3.
                int nextType = mode == 3 && composerState.pendingType == 0 ? composerState.lastEntryType : 3;
                // pendingType is set before transition so the new state records the overflow
                // entry.
                composerState.pendingType = 0;
                ComposerState.transition(composerState, nextType);
            }
            if (state.loggingCallback != null) {
                state.loggingCallback.log("overflow_menu");
            }
        } else if (i == 9) {
            if (str != null) {
                if (uri != null) {
                    String uri2 = uri.toString();
                    if (state.selectionState != null) {
                        state.selectionState.clearSelection();
                    }
                    // Custom emoji go out as message type 8, with the Uri converted to its string
                    // form.
                    sendMessage(threadKey, 8, new CustomEmojiMessage(str, uri2), state, launchSource);
                    if (state.loggingCallback != null) {
                        state.loggingCallback.log("custom_emoji");
                    }
                } else {
                    throw new NullPointerException();
                }
            } else {
                throw new NullPointerException();
            }
        } else {
            // Every other code is treated as a composer button and goes through three traced
            // passes over the same button states.
            ComposerButtonStates composerButtonStates = container.bindings.buttonStates;
            AtomicInteger tracerId = PluginInterfaceFactory.nextId;
            tracerId.getAndIncrement();
            TraceSection stateLogger = composerButtonStates.traceLogger;
            stateLogger.begin("mlite.threadview.inlinecomposer.ComposerEntryPointInterfaceSpec", "hasSelectedState");
            // Only buttons whose implementation is available keep a selected state.
            boolean hasSelectedState = false;
            try {
                // Only codes 12, 2, 3 and 23 can keep a selected state, and each only while its
                // feature check passes.
                if (i == 12) {
                    if (ComposerButtonStates.isMediaPickerLSEnabled(composerButtonStates)) {
                        tracerId.getAndIncrement();
                        stateLogger.enterSection("mlite.mediapicker.lsmediapicker.lsmediacomposerbutton.MediaPickerLSComposerButtonImplementation", "mlite.threadview.inlinecomposer.ComposerEntryPointInterfaceSpec", "hasSelectedState");
                        stateLogger.exitSection();
                        hasSelectedState = true;
                    }
                } else if (i == 2) {
                    if (ComposerButtonStates.isAudioRecorderEnabled(composerButtonStates)) {
                        tracerId.getAndIncrement();
                        stateLogger.enterSection("mlite.audiorecorder.core.composerbutton.AudioRecorderComposerButtonImplementation", "mlite.threadview.inlinecomposer.ComposerEntryPointInterfaceSpec", "hasSelectedState");
                        stateLogger.exitSection();
                        hasSelectedState = true;
                    }
                } else if (i == 3) {
                    if (ComposerButtonStates.isStickersEnabled(composerButtonStates)) {
                        tracerId.getAndIncrement();
                        stateLogger.enterSection("mlite.stickers.core.composerbutton.StickersComposerButtonImplementation", "mlite.threadview.inlinecomposer.ComposerEntryPointInterfaceSpec", "hasSelectedState");
                        stateLogger.exitSection();
                        hasSelectedState = true;
                    }
                } else if (i == 23) {
                    if (ComposerButtonStates.isStickersM4Enabled(composerButtonStates)) {
                        tracerId.getAndIncrement();
                        stateLogger.enterSection("mlite.stickers.m4Design.composerbuttonm4.StickersM4DesignComposerButtonImplementation", "mlite.threadview.inlinecomposer.ComposerEntryPointInterfaceSpec", "hasSelectedState");
                        stateLogger.exitSection();
                        hasSelectedState = true;
                    }
                }
            } finally {
                // end runs in finally so the trace section is closed even if a feature check
                // throws.
                stateLogger.end();
            }
            // A non-selectable code maps to 0. For example, code 3 with stickers enabled gives 3,
            // and code 18 gives 0.
            int selectedEntryType = hasSelectedState ? i : 0;
            // Selecting the already selected entry type clears it.
            ComposerBar currentComposerBar = state.selectionState.composerBar;
            // For a non-selectable code selectedEntryType is 0, so either branch sets the entry
            // type to 0.
            if (currentComposerBar.entryType == selectedEntryType) {
                currentComposerBar.setEntryType(0);
            } else {
                currentComposerBar.setEntryType(selectedEntryType);
            }
            // Second pass: runs the click handler for the code; a code with no enabled handler
            // falls through and does nothing.
            ComposerButtonStates composerButtonStates2 = state.entryPoint.bindings.buttonStates;
            tracerId.getAndIncrement();
            TraceSection clickLogger = composerButtonStates2.traceLogger;
            clickLogger.begin("mlite.threadview.inlinecomposer.ComposerEntryPointInterfaceSpec", "handleClick");
            try {
                // Code 18 opens the full camera screen: it hides the keyboard, starts a
                // performance marker, and shows a CameraFragment whose arguments carry the thread
                // key and entry point 1.
                if (i == 18) {
                    if (ComposerButtonStates.isCameraEnabled(composerButtonStates2)) {
                        tracerId.getAndIncrement();
                        clickLogger.enterSection("mlite.camera.core.cameracomposerbutton.CameraComposerButtonImplementation", "mlite.threadview.inlinecomposer.ComposerEntryPointInterfaceSpec", "handleClick");
                        try {
                            View view = composerButtonStates2.rootView;
                            ThreadKey cameraThreadKey = composerButtonStates2.threadKey;
                            // getSystemService can return null, so the keyboard is hidden only
                            // when a manager is found.
                            InputMethodManager inputMethodManager = (InputMethodManager) composerButtonStates2.context.getSystemService("input_method");
                            if (inputMethodManager != null) {
                                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                            }
                            // The controller that shows the fragment is found from the root view,
                            // so the view must be attached inside a fragment host.
                            FragmentController navigator = FragmentManagerFinder.findController(view);
                            PerfMarkers.start(15269925);
                            PerfMarkers.quickLog.markerTag(15269925, "CAMERA_ENTRY_COMPOSER");
                            Bundle bundle = new BundleBuilder().bundle;
                            bundle.putParcelable("PARAM_THREAD_KEY", cameraThreadKey);
                            bundle.putInt("ENTRY_POINT", 1);
                            Fragment fragment = new CameraFragment();
                            fragment.setArguments(bundle);
                            navigator.showFragment(fragment, "CameraFragment", EnumOrdinals.FIFTH);
                        } finally {
                            clickLogger.exitSection();
                        }
                    }
                } else if (i == 1) {
                    if (ComposerButtonStates.isCameraDefaultEnabled(composerButtonStates2)) {
                        tracerId.getAndIncrement();
                        clickLogger.enterSection("mlite.mediapicker.core.cameracomposerbutton.CameraComposerButtonDefaultImplementation", "mlite.threadview.inlinecomposer.ComposerEntryPointInterfaceSpec", "handleClick");
                        try {
                            Context context = composerButtonStates2.context;
                            ComposerParams appSettings = composerButtonStates2.appSettings;
                            ActionDispatcher mediaSender = composerButtonStates2.mediaSender;
                            ComposerHost host = composerButtonStates2.host;
                            ComposerDelegate panelController = composerButtonStates2.panelController;
                            LazyHolder holder = composerButtonStates2.cameraDefaultHolder;
                            if (holder == null) {
                                holder = new LazyHolder();
                            }
                            // The holder is stored back even when it already existed, so later
                            // clicks reuse the same holder and the same picker.
                            composerButtonStates2.cameraDefaultHolder = holder;
                            Object picker = holder.instance;
                            if (picker == null) {
                                Integer pickerKind = EnumOrdinals.SECOND;
                                ImagePickerHost callback = new ImagePickerHost(panelController);
                                picker = new BundleListener(context, appSettings, mediaSender, host, pickerKind, callback);
                                holder.instance = picker;
                            }
                            BundleListener launcher = (BundleListener) picker;
                            PhotoCameraRunnable onGranted = new PhotoCameraRunnable(launcher);
                            // The picker is read through its FileComposerButton fields; its
                            // permission host and permissions are passed to the gate together with
                            // the runnable that wraps the picker.
                            PermissionGate.request(((FileComposerButton) launcher).permissionHost, ((FileComposerButton) launcher).permissions, onGranted);
                        } finally {
                            clickLogger.exitSection();
                        }
                    }
                } else if (i == 7) {
                    if (ComposerButtonStates.isImagePickerEnabled(composerButtonStates2)) {
                        tracerId.getAndIncrement();
                        clickLogger.enterSection("mlite.mediapicker.core.imagecomposerbutton.ImagePickerComposerButtonImplementation", "mlite.threadview.inlinecomposer.ComposerEntryPointInterfaceSpec", "handleClick");
                        try {
                            Context context = composerButtonStates2.context;
                            ComposerParams appSettings = composerButtonStates2.appSettings;
                            ActionDispatcher mediaSender = composerButtonStates2.mediaSender;
                            ComposerHost host = composerButtonStates2.host;
                            ComposerDelegate panelController = composerButtonStates2.panelController;
                            LazyHolder holder = composerButtonStates2.imagePickerHolder;
                            if (holder == null) {
                                holder = new LazyHolder();
                            }
                            composerButtonStates2.imagePickerHolder = holder;
                            Object picker = holder.instance;
                            if (picker == null) {
                                Integer pickerKind = EnumOrdinals.FIRST;
                                ImagePickerSource callback = new ImagePickerSource(panelController);
                                picker = new BundleListener(context, appSettings, mediaSender, host, pickerKind, callback);
                                holder.instance = picker;
                            }
                            BundleListener launcher = (BundleListener) picker;
                            PhotoPickerGalleryRunnable onGranted = new PhotoPickerGalleryRunnable(launcher);
                            PermissionGate.request(((FileComposerButton) launcher).permissionHost, ((FileComposerButton) launcher).permissions, onGranted);
                        } finally {
                            clickLogger.exitSection();
                        }
                    }
                } else if (i == 12) {
                    if (ComposerButtonStates.isMediaPickerLSEnabled(composerButtonStates2)) {
                        tracerId.getAndIncrement();
                        clickLogger.enterSection("mlite.mediapicker.lsmediapicker.lsmediacomposerbutton.MediaPickerLSComposerButtonImplementation", "mlite.threadview.inlinecomposer.ComposerEntryPointInterfaceSpec", "handleClick");
                        try {
                            Context context = composerButtonStates2.context;
                            ComposerDelegate panelController = composerButtonStates2.panelController;
                            ComposerListenerSpec holder = composerButtonStates2.mediaPickerLSHolder;
                            if (holder == null) {
                                holder = new ComposerListenerSpec();
                            }
                            composerButtonStates2.mediaPickerLSHolder = holder;
                            MediaSession panel = holder.item;
                            if (panel == null) {
                                Integer panelMode = holder.index;
                                panel = new MediaSession(context, panelMode);
                                holder.item = panel;
                            }
                            panelController.showPanel(panel);
                        } finally {
                            clickLogger.exitSection();
                        }
                    }
                } else if (i == 2) {
                    if (ComposerButtonStates.isAudioRecorderEnabled(composerButtonStates2)) {
                        tracerId.getAndIncrement();
                        clickLogger.enterSection("mlite.audiorecorder.core.composerbutton.AudioRecorderComposerButtonImplementation", "mlite.threadview.inlinecomposer.ComposerEntryPointInterfaceSpec", "handleClick");
                        try {
                            Context context = composerButtonStates2.context;
                            ComposerHost host = composerButtonStates2.host;
                            ComposerDelegate panelController = composerButtonStates2.panelController;
                            LazyHolder holder = composerButtonStates2.audioRecorderHolder;
                            if (holder == null) {
                                holder = new LazyHolder();
                            }
                            composerButtonStates2.audioRecorderHolder = holder;
                            InterstitialLauncher.launch("upload_audio_interstitial", context, host, new AudioInterstitialCallback(panelController, holder), null);
                        } finally {
                            clickLogger.exitSection();
                        }
                    }
                } else if (i == 3) {
                    if (ComposerButtonStates.isStickersEnabled(composerButtonStates2)) {
                        tracerId.getAndIncrement();
                        clickLogger.enterSection("mlite.stickers.core.composerbutton.StickersComposerButtonImplementation", "mlite.threadview.inlinecomposer.ComposerEntryPointInterfaceSpec", "handleClick");
                        try {
                            ThreadKey stickersThreadKey = composerButtonStates2.threadKey;
                            ComposerDelegate panelController = composerButtonStates2.panelController;
                            LazyHolder holder = composerButtonStates2.stickersHolder;
                            if (holder == null) {
                                holder = new LazyHolder();
                            }
                            composerButtonStates2.stickersHolder = holder;
                            ServiceLocator2.initialize();
                            if (ComposerFeatureFlags.isEnabled(57, false)) {
                                ComposerState stickerState = panelController.inlineState.selectionState;
                                if (stickerState != null) {
                                    // Same toggle as code 8 but for pending type 1: an open mode 3
                                    // selection already on stickers returns to lastEntryType,
                                    // otherwise entry 3 opens.
                                    int nextType = stickerState.mode == 3 && stickerState.pendingType == 1 ? stickerState.lastEntryType : 3;
                                    stickerState.pendingType = 1;
                                    ComposerState.transition(stickerState, nextType);
                                }
                            } else {
                                // Without the flag, the sticker panel is created once with the
                                // thread key held at that time and is shown again on later clicks.
                                Object panel = holder.instance;
                                if (panel == null) {
                                    panel = new StickerSendAction(stickersThreadKey);
                                    holder.instance = panel;
                                }
                                panelController.showPanel((StickerSendAction) panel);
                            }
                        } finally {
                            clickLogger.exitSection();
                        }
                    }
                } else if (i == 23) {
                    if (ComposerButtonStates.isStickersM4Enabled(composerButtonStates2)) {
                        tracerId.getAndIncrement();
                        clickLogger.enterSection("mlite.stickers.m4Design.composerbuttonm4.StickersM4DesignComposerButtonImplementation", "mlite.threadview.inlinecomposer.ComposerEntryPointInterfaceSpec", "handleClick");
                        try {
                            ComposerDelegate panelController = composerButtonStates2.panelController;
                            LazyHolder holder = composerButtonStates2.stickersM4Holder;
                            if (holder == null) {
                                holder = new LazyHolder();
                            }
                            composerButtonStates2.stickersM4Holder = holder;
                            Object panel = holder.instance;
                            if (panel == null) {
                                panel = new M4StickerAction(panelController);
                                holder.instance = panel;
                            }
                            panelController.showPanel((M4StickerAction) panel);
                        } finally {
                            clickLogger.exitSection();
                        }
                    }
                } else if (i == 10) {
                    if (ComposerButtonStates.isVideoEnabled(composerButtonStates2)) {
                        tracerId.getAndIncrement();
                        clickLogger.enterSection("mlite.mediapicker.core.videocomposerbutton.VideoComposerButtonImplementation", "mlite.threadview.inlinecomposer.ComposerEntryPointInterfaceSpec", "handleClick");
                        try {
                            Context context = composerButtonStates2.context;
                            ComposerParams appSettings = composerButtonStates2.appSettings;
                            ActionDispatcher mediaSender = composerButtonStates2.mediaSender;
                            ComposerHost host = composerButtonStates2.host;
                            ComposerDelegate panelController = composerButtonStates2.panelController;
                            LazyHolder holder = composerButtonStates2.videoHolder;
                            if (holder == null) {
                                holder = new LazyHolder();
                            }
                            composerButtonStates2.videoHolder = holder;
                            Object picker = holder.instance;
                            if (picker == null) {
                                Integer pickerKind = EnumOrdinals.FIFTH;
                                VideoPickerSource callback = new VideoPickerSource(context, panelController);
                                picker = new VideoBundleListener(context, appSettings, mediaSender, host, pickerKind, callback);
                                holder.instance = picker;
                            }
                            VideoBundleListener launcher = (VideoBundleListener) picker;
                            VideoPickerRunnable onGranted = new VideoPickerRunnable(launcher);
                            PermissionGate.request(((FileComposerButton) launcher).permissionHost, ((FileComposerButton) launcher).permissions, onGranted);
                        } finally {
                            clickLogger.exitSection();
                        }
                    }
                } else if (i == 11 && ComposerButtonStates.isFileEnabled(composerButtonStates2)) {
                    tracerId.getAndIncrement();
                    clickLogger.enterSection("mlite.mediapicker.core.filecomposerbutton.FileComposerButtonImplementation", "mlite.threadview.inlinecomposer.ComposerEntryPointInterfaceSpec", "handleClick");
                    try {
                        Context context = composerButtonStates2.context;
                        ComposerParams appSettings = composerButtonStates2.appSettings;
                        ActionDispatcher mediaSender = composerButtonStates2.mediaSender;
                        ComposerHost host = composerButtonStates2.host;
                        ComposerDelegate panelController = composerButtonStates2.panelController;
                        ComposerEntryPoint holder = composerButtonStates2.composerEntry;
                        if (holder == null) {
                            holder = new ComposerEntryPoint();
                        }
                        composerButtonStates2.composerEntry = holder;
                        StoragePermissionLoader launcher = holder.permissionLoader;
                        if (launcher == null) {
                            Integer pickerKind = EnumOrdinals.FOURTH;
                            FilePickerSource callback = new FilePickerSource(context, panelController, host, holder);
                            launcher = new StoragePermissionLoader(context, appSettings, mediaSender, host, pickerKind, callback);
                            holder.permissionLoader = launcher;
                        }
                        FilePicker$1 onGranted = new FilePicker$1(launcher);
                        PermissionGate.request(((FileComposerButton) launcher).permissionHost, ((FileComposerButton) launcher).permissions, onGranted);
                    } finally {
                        clickLogger.exitSection();
                    }
                }
            } finally {
                // Closing in finally keeps the click trace balanced even when a handler throws,
                // such as when the navigator or permission call fails.
                clickLogger.end();
            }
            // Third pass: maps the code to a logging action name.
            ComposerButtonStates composerButtonStates3 = state.entryPoint.bindings.buttonStates;
            tracerId.getAndIncrement();
            TraceSection loggingLogger = composerButtonStates3.traceLogger;
            loggingLogger.begin("mlite.threadview.inlinecomposer.ComposerEntryPointInterfaceSpec", "getLoggingActionType");
            // Stays null when no available implementation handles this button.
            String str2 = null;
            try {
                // Both camera codes log "camera" and both gallery codes log "gallery"; the sticker
                // codes 3 and 23 have no name here, so no click log is written for them.
                if (i == 18) {
                    if (ComposerButtonStates.isCameraEnabled(composerButtonStates3)) {
                        tracerId.getAndIncrement();
                        loggingLogger.enterSection("mlite.camera.core.cameracomposerbutton.CameraComposerButtonImplementation", "mlite.threadview.inlinecomposer.ComposerEntryPointInterfaceSpec", "getLoggingActionType");
                        str2 = "camera";
                        loggingLogger.exitSection();
                    }
                } else if (i == 1) {
                    if (ComposerButtonStates.isCameraDefaultEnabled(composerButtonStates3)) {
                        tracerId.getAndIncrement();
                        loggingLogger.enterSection("mlite.mediapicker.core.cameracomposerbutton.CameraComposerButtonDefaultImplementation", "mlite.threadview.inlinecomposer.ComposerEntryPointInterfaceSpec", "getLoggingActionType");
                        str2 = "camera";
                        loggingLogger.exitSection();
                    }
                } else if (i == 7) {
                    if (ComposerButtonStates.isImagePickerEnabled(composerButtonStates3)) {
                        tracerId.getAndIncrement();
                        loggingLogger.enterSection("mlite.mediapicker.core.imagecomposerbutton.ImagePickerComposerButtonImplementation", "mlite.threadview.inlinecomposer.ComposerEntryPointInterfaceSpec", "getLoggingActionType");
                        str2 = "gallery";
                        loggingLogger.exitSection();
                    }
                } else if (i == 12) {
                    if (ComposerButtonStates.isMediaPickerLSEnabled(composerButtonStates3)) {
                        tracerId.getAndIncrement();
                        loggingLogger.enterSection("mlite.mediapicker.lsmediapicker.lsmediacomposerbutton.MediaPickerLSComposerButtonImplementation", "mlite.threadview.inlinecomposer.ComposerEntryPointInterfaceSpec", "getLoggingActionType");
                        str2 = "gallery";
                        loggingLogger.exitSection();
                    }
                } else if (i == 2) {
                    if (ComposerButtonStates.isAudioRecorderEnabled(composerButtonStates3)) {
                        tracerId.getAndIncrement();
                        loggingLogger.enterSection("mlite.audiorecorder.core.composerbutton.AudioRecorderComposerButtonImplementation", "mlite.threadview.inlinecomposer.ComposerEntryPointInterfaceSpec", "getLoggingActionType");
                        str2 = "audio";
                        loggingLogger.exitSection();
                    }
                } else if (i == 10) {
                    if (ComposerButtonStates.isVideoEnabled(composerButtonStates3)) {
                        tracerId.getAndIncrement();
                        loggingLogger.enterSection("mlite.mediapicker.core.videocomposerbutton.VideoComposerButtonImplementation", "mlite.threadview.inlinecomposer.ComposerEntryPointInterfaceSpec", "getLoggingActionType");
                        str2 = "video";
                        loggingLogger.exitSection();
                    }
                } else if (i == 11 && ComposerButtonStates.isFileEnabled(composerButtonStates3)) {
                    tracerId.getAndIncrement();
                    loggingLogger.enterSection("mlite.mediapicker.core.filecomposerbutton.FileComposerButtonImplementation", "mlite.threadview.inlinecomposer.ComposerEntryPointInterfaceSpec", "getLoggingActionType");
                    str2 = "document";
                    loggingLogger.exitSection();
                }
            } finally {
                loggingLogger.end();
            }
            // A name is logged only when a handler matched and a logging callback is present.
            if (str2 != null && state.loggingCallback != null) {
                state.loggingCallback.log(str2);
            }
        }
        ComposerState composerState3 = state.selectionState;
        // If the selection's pending type is unchanged, the selection is cleared. When mode is not
        // 3 before and after, both sides are -1, so it is cleared. An action that moves the
        // selection into mode 3 with a new pending type, such as -1 becoming 0 for the overflow,
        // keeps it open.
        if (selectionType == (composerState3.mode == 3 ? composerState3.pendingType : -1)) {
            composerState3.clearSelection();
        }
    }
}
