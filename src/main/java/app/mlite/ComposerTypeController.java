/*
 * Builds composer views by composer type and forwards the create event to the parts those views
 * set up. createView returns the view for type 1 to 4 when that type's gate in ComposerTypeState
 * is on. dispatchCreate passes its Bundle on only for type 1. Both methods read holders kept in
 * host.composerTypes and create them when absent, so dispatchCreate only reaches the entry point
 * buttons and focus handling after createView has stored them in InlineComposerState. Every
 * interface and implementation call bumps the shared PluginInterfaceFactory.invocationCount and is
 * bracketed by TraceSection calls in try/finally.
 */
package app.mlite;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.view.decorated.DecoratedEditText;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class ComposerTypeController implements ComposerInternal {
    /**
     * Source of the shared ComposerTypeState; both methods read host.composerTypes afresh on each
     * call, so they see what earlier calls stored.
     */
    public final ComposerTypesRegistry host;

    public ComposerTypeController(ComposerTypesRegistry composerTypesRegistry) {
        this.host = composerTypesRegistry;
    }

    /**
     * Runs the create step for composer type i; only type 1 with its gate on does any work, and
     * every other i just opens and closes the trace. Worked count: with the entry point and
     * selection state present, all four button gates on and greedy focus on, invocationCount rises
     * by 9 (interface, inline implementation, entry point interface, four buttons, focus
     * interface, greedy implementation).
     */
    public final void dispatchCreate(int i, Bundle bundle) {
        ComposerTypeState composerTypeState = this.host.composerTypes;
        AtomicInteger invocationCount = PluginInterfaceFactory.invocationCount;
        invocationCount.getAndIncrement();
        TraceSection traceSection = composerTypeState.tracer;
        traceSection.start("mlite.threadview.composertype.ComposerTypeInterfaceSpec", "onCreate");
        // The finally closes the section even if a callback below throws, so start and close calls
        // stay paired.
        try {
            if (i == 1 && ComposerTypeState.isInlineComposerEnabled(composerTypeState)) {
                invocationCount.getAndIncrement();
                traceSection.startImplementation("mlite.threadview.core.inlinecomposer.InlineComposerImplementation",
                        "mlite.threadview.composertype.ComposerTypeInterfaceSpec", "onCreate");
                try {
                    InlineComposerState inlineComposerState = composerTypeState.inlineComposerState;
                    // Created on first use and stored back, so createView and later calls share
                    // this one InlineComposerState.
                    if (inlineComposerState == null) {
                        inlineComposerState = new InlineComposerState();
                    }
                    composerTypeState.inlineComposerState = inlineComposerState;
                    // entryPoint is assigned by createView; while it is null, every button
                    // callback is skipped.
                    ComposerBarHolder composerBarHolder = inlineComposerState.entryPoint;
                    if (composerBarHolder != null) {
                        ComposerButtonStates composerButtonStates = composerBarHolder.bindings.buttonStates;
                        invocationCount.getAndIncrement();
                        TraceSection traceSection2 = composerButtonStates.traceLogger;
                        traceSection2.start("mlite.threadview.inlinecomposer.ComposerEntryPointInterfaceSpec",
                                "onComposerCreated");
                        try {
                            // The four button blocks run in a fixed order, each only if its gate
                            // in ComposerButtonStates is on, and each inside its own
                            // startImplementation/endImplementation pair.
                            if (ComposerButtonStates.isCameraDefaultEnabled(composerButtonStates)) {
                                invocationCount.getAndIncrement();
                                traceSection2.startImplementation("mlite.mediapicker.core.cameracomposerbutton.CameraComposerButtonDefaultImplementation",
                                        "mlite.threadview.inlinecomposer.ComposerEntryPointInterfaceSpec",
                                        "onComposerCreated");
                                try {
                                    // The holder is made on demand and kept in
                                    // composerButtonStates, but its instance can still be null, in
                                    // which case no callback is made.
                                    LazyHolder controllerHolder = composerButtonStates.cameraDefaultHolder;
                                    if (controllerHolder == null) {
                                        controllerHolder = new LazyHolder();
                                    }
                                    composerButtonStates.cameraDefaultHolder = controllerHolder;
                                    Object controller = controllerHolder.instance;
                                    if (controller != null) {
                                        ((BundleListener) controller).onComposerCreated(bundle);
                                    }
                                } finally {
                                    traceSection2.endImplementation();
                                }
                            }
                            if (ComposerButtonStates.isImagePickerEnabled(composerButtonStates)) {
                                invocationCount.getAndIncrement();
                                traceSection2.startImplementation("mlite.mediapicker.core.imagecomposerbutton.ImagePickerComposerButtonImplementation",
                                        "mlite.threadview.inlinecomposer.ComposerEntryPointInterfaceSpec",
                                        "onComposerCreated");
                                try {
                                    LazyHolder controllerHolder = composerButtonStates.imagePickerHolder;
                                    if (controllerHolder == null) {
                                        controllerHolder = new LazyHolder();
                                    }
                                    composerButtonStates.imagePickerHolder = controllerHolder;
                                    Object controller = controllerHolder.instance;
                                    if (controller != null) {
                                        ((BundleListener) controller).onComposerCreated(bundle);
                                    }
                                } finally {
                                    traceSection2.endImplementation();
                                }
                            }
                            if (ComposerButtonStates.isVideoEnabled(composerButtonStates)) {
                                invocationCount.getAndIncrement();
                                traceSection2.startImplementation("mlite.mediapicker.core.videocomposerbutton.VideoComposerButtonImplementation",
                                        "mlite.threadview.inlinecomposer.ComposerEntryPointInterfaceSpec",
                                        "onComposerCreated");
                                try {
                                    LazyHolder controllerHolder = composerButtonStates.videoHolder;
                                    if (controllerHolder == null) {
                                        controllerHolder = new LazyHolder();
                                    }
                                    composerButtonStates.videoHolder = controllerHolder;
                                    Object controller = controllerHolder.instance;
                                    // This holder's instance is cast to VideoBundleListener, not
                                    // BundleListener as in the camera and image blocks.
                                    if (controller != null) {
                                        ((VideoBundleListener) controller).onComposerCreated(bundle);
                                    }
                                } finally {
                                    traceSection2.endImplementation();
                                }
                            }
                            if (ComposerButtonStates.isFileEnabled(composerButtonStates)) {
                                invocationCount.getAndIncrement();
                                traceSection2.startImplementation("mlite.mediapicker.core.filecomposerbutton.FileComposerButtonImplementation",
                                        "mlite.threadview.inlinecomposer.ComposerEntryPointInterfaceSpec",
                                        "onComposerCreated");
                                try {
                                    // The file button keeps its callback target in a
                                    // ComposerEntryPoint and calls its permissionLoader, not a
                                    // generic instance.
                                    ComposerEntryPoint fileButtonHolder = composerButtonStates.composerEntry;
                                    if (fileButtonHolder == null) {
                                        fileButtonHolder = new ComposerEntryPoint();
                                    }
                                    composerButtonStates.composerEntry = fileButtonHolder;
                                    StoragePermissionLoader fileController = fileButtonHolder.permissionLoader;
                                    if (fileController != null) {
                                        fileController.onComposerCreated(bundle);
                                    }
                                } finally {
                                    traceSection2.endImplementation();
                                }
                            }
                        } finally {
                            // Closed here, before the focus section starts, so the two traced
                            // interfaces run one after the other and are not nested.
                            traceSection2.close();
                        }
                    }
                    // selectionState is the ComposerState built at the end of createView; the gate
                    // on its focus plugin spec decides whether greedy focus runs.
                    ComposerState composerState = inlineComposerState.selectionState;
                    if (composerState != null) {
                        ComposerFocusState composerFocusState = composerState.focusHandler.plugin.spec;
                        invocationCount.getAndIncrement();
                        TraceSection traceSection3 = composerFocusState.tracer;
                        traceSection3.start("mlite.threadview.composerfocus.ComposerFocusInterfaceSpec", "onComposerCreate");
                        try {
                            if (ComposerFocusState.isGreedyFocus(composerFocusState)) {
                                invocationCount.getAndIncrement();
                                traceSection3.startImplementation("mlite.threadview.composer.greedyfocus.composerfocus.greedyfocus.GreedyComposerFocusImplementation",
                                        "mlite.threadview.composerfocus.ComposerFocusInterfaceSpec",
                                        "onComposerCreate");
                                try {
                                    // Greedy focus only sets the focus mode on the focus
                                    // controller; with the gate off, the focus section opens and
                                    // closes with no effect.
                                    composerFocusState.focusController.setFocusMode(2);
                                } finally {
                                    traceSection3.endImplementation();
                                }
                            }
                        } finally {
                            traceSection3.close();
                        }
                    }
                } finally {
                    // Ends the inline implementation span even when a nested callback throws,
                    // before the outer close in the finally below.
                    traceSection.endImplementation();
                }
            }
        } finally {
            traceSection.close();
        }
    }

    /**
     * Builds the view for composer type i from the values in ComposerTypeState and returns its
     * root. Type 1 builds the composer bar with its controllers and plugins. Types 2 to 4 each
     * inflate one view, gated by isBlockerComposerEnabled, isCannotReplyBannerEnabled and
     * isMessageRequestsEnabled. Any other i, or a disabled gate, returns null.
     */
    public final View createView(int i, ViewInflater viewInflater, View view, ScrollTarget scrollTarget) {
        ComposerTypeState composerTypeState = this.host.composerTypes;
        AtomicInteger invocationCount = PluginInterfaceFactory.invocationCount;
        invocationCount.getAndIncrement();
        TraceSection traceSection = composerTypeState.tracer;
        traceSection.start("mlite.threadview.composertype.ComposerTypeInterfaceSpec", "createView");
        // Set by whichever branch runs; the case that matches no type returns null directly.
        View view2;
        try {
            if (i == 1 && ComposerTypeState.isInlineComposerEnabled(composerTypeState)) {
                invocationCount.getAndIncrement();
                traceSection.startImplementation("mlite.threadview.core.inlinecomposer.InlineComposerImplementation",
                        "mlite.threadview.composertype.ComposerTypeInterfaceSpec", "createView");
                try {
                    // Inputs are read from the shared state once, up front; entryPointId (i2) goes
                    // to the delegate, interactor, send context and draft interactor below.
                    Context context = composerTypeState.context;
                    ThreadKey threadKey = composerTypeState.threadKey;
                    ComposerHost composerHost = composerTypeState.composerHost;
                    ComposerParams composerParams = composerTypeState.composerParams;
                    ActionDispatcher actionDispatcher = composerTypeState.actionDispatcher;
                    ComposerDependency composerDependency = composerTypeState.dependency;
                    ComposerCallbacks composerCallbacks = composerTypeState.composerCallbacks;
                    ComposerOption composerOption = composerTypeState.composerOption;
                    int i2 = composerTypeState.entryPointId;
                    InlineComposerState inlineComposerState = composerTypeState.inlineComposerState;
                    if (inlineComposerState == null) {
                        inlineComposerState = new InlineComposerState();
                    }
                    // The state is stored back before the null check, so a missing dependency
                    // still leaves this InlineComposerState in place when the exception is thrown.
                    composerTypeState.inlineComposerState = inlineComposerState;
                    // The dependency is required: a null one throws NullPointerException here
                    // instead of being saved as sendHandler.
                    if (composerDependency == null) {
                        throw new NullPointerException();
                    }
                    inlineComposerState.sendHandler = composerDependency;
                    inlineComposerState.scroller = scrollTarget;
                    PresenceNotifier presenceNotifier;
                    // One-to-one threads get a presence notifier for the other user, whose id
                    // Long.parseLong reads from getOneToOneId; it throws NumberFormatException if
                    // that text is not a decimal number. Other threads get NoopPresenceNotifier.
                    if (threadKey.isOneToOne()) {
                        long otherUserId = Long.parseLong(threadKey.getOneToOneId());
                        presenceNotifier = new PresenceNotifierImpl(new PresenceState(otherUserId, composerCallbacks));
                    } else {
                        presenceNotifier = new NoopPresenceNotifier();
                    }
                    // The input controller, draft holder and logger are replaced on every type 1
                    // call, dropping any left from an earlier call.
                    inlineComposerState.inputController = new ComposerController(presenceNotifier);
                    inlineComposerState.draftHolder = new DraftHolder();
                    // The analytics plugin is created with an empty argument array and wrapped in
                    // ActionLogger.
                    inlineComposerState.loggingCallback = new ActionLogger((ComposerAnalytics) PluginInterfaceFactory.createPluginForInterface("com_facebook_mlite_threadview_plugins_interfaces_analyticscomposer_ThreadViewComposerAnalyticsInterfaceSpec", "AnalyticsComposer", new Object[0]));
                    View bar = viewInflater.inflate(2131493005);
                    // The eight plugin arguments are passed by position, so their order is part of
                    // this createPluginForInterface call; the view passed into createView goes
                    // last.
                    Object[] objArr = new Object[8];
                    objArr[0] = context;
                    objArr[1] = actionDispatcher;
                    objArr[2] = composerHost;
                    // The delegate holds the same InlineComposerState, so the entry point plugin
                    // and this state stay linked.
                    ComposerDelegate composerDelegate = new ComposerDelegate(inlineComposerState, threadKey, i2);
                    objArr[3] = composerDelegate;
                    objArr[4] = composerParams;
                    objArr[5] = threadKey;
                    objArr[6] = composerCallbacks;
                    objArr[7] = view;
                    inlineComposerState.entryPoint = new ComposerBarHolder((ComposerEntryPointPlugin) PluginInterfaceFactory.createPluginForInterface("com_facebook_mlite_threadview_plugins_interfaces_inlinecomposer_ComposerEntryPointInterfaceSpec", "ComposerBar", objArr));
                    // Buttons are read from the entry point just built, so this list reflects the
                    // gates in its ComposerButtonStates.
                    ComposerButtonStates composerButtonStates = inlineComposerState.entryPoint.bindings.buttonStates;
                    invocationCount.getAndIncrement();
                    TraceSection traceSection2 = composerButtonStates.traceLogger;
                    traceSection2.start("mlite.threadview.inlinecomposer.ComposerEntryPointInterfaceSpec", "getComposerButton");
                    ArrayList arrayList;
                    try {
                        // The list is presized to the enabled count. Each enabled gate below
                        // appends one ComposerEntry, and this fixed order sets their order in the
                        // list: camera, camera default, image picker, media picker LS, audio
                        // recorder, stickers, stickers M4, video, file.
                        arrayList = new ArrayList(ComposerButtonStates.getEnabledButtonCount(composerButtonStates));
                        ActionIcon actionIcon;
                        if (ComposerButtonStates.isCameraEnabled(composerButtonStates)) {
                            invocationCount.getAndIncrement();
                            traceSection2.startImplementation("mlite.camera.core.cameracomposerbutton.CameraComposerButtonImplementation", "mlite.threadview.inlinecomposer.ComposerEntryPointInterfaceSpec", "getComposerButton");
                            try {
                                actionIcon = ActionIcon.CAMERA;
                                arrayList.add(new ComposerEntry(actionIcon, 2131820844, 18, 0));
                            } finally {
                                traceSection2.endImplementation();
                            }
                        }
                        if (ComposerButtonStates.isCameraDefaultEnabled(composerButtonStates)) {
                            invocationCount.getAndIncrement();
                            traceSection2.startImplementation("mlite.mediapicker.core.cameracomposerbutton.CameraComposerButtonDefaultImplementation", "mlite.threadview.inlinecomposer.ComposerEntryPointInterfaceSpec", "getComposerButton");
                            try {
                                actionIcon = ActionIcon.CAMERA;
                                arrayList.add(new ComposerEntry(actionIcon, 2131820844, 1, 0));
                            } finally {
                                traceSection2.endImplementation();
                            }
                        }
                        if (ComposerButtonStates.isImagePickerEnabled(composerButtonStates)) {
                            invocationCount.getAndIncrement();
                            traceSection2.startImplementation("mlite.mediapicker.core.imagecomposerbutton.ImagePickerComposerButtonImplementation", "mlite.threadview.inlinecomposer.ComposerEntryPointInterfaceSpec", "getComposerButton");
                            try {
                                actionIcon = ActionIcon.PHOTO;
                                arrayList.add(new ComposerEntry(actionIcon, 2131820847, 7, 0));
                            } finally {
                                traceSection2.endImplementation();
                            }
                        }
                        if (ComposerButtonStates.isMediaPickerLSEnabled(composerButtonStates)) {
                            invocationCount.getAndIncrement();
                            traceSection2.startImplementation("mlite.mediapicker.lsmediapicker.lsmediacomposerbutton.MediaPickerLSComposerButtonImplementation", "mlite.threadview.inlinecomposer.ComposerEntryPointInterfaceSpec", "getComposerButton");
                            try {
                                actionIcon = ActionIcon.PHOTO;
                                arrayList.add(new ComposerEntry(actionIcon, 2131820847, 12, 0));
                            } finally {
                                traceSection2.endImplementation();
                            }
                        }
                        if (ComposerButtonStates.isAudioRecorderEnabled(composerButtonStates)) {
                            invocationCount.getAndIncrement();
                            traceSection2.startImplementation("mlite.audiorecorder.core.composerbutton.AudioRecorderComposerButtonImplementation", "mlite.threadview.inlinecomposer.ComposerEntryPointInterfaceSpec", "getComposerButton");
                            try {
                                actionIcon = ActionIcon.MICROPHONE;
                                // The last argument follows ZeroRatingFlags: 1 when zero rating is
                                // on, else 0. Both sticker entries below use the inverse, so with
                                // zero rating on, audio gets 1 and the stickers get 0.
                                arrayList.add(new ComposerEntry(actionIcon, 2131820842, 2, ZeroRatingFlags.isZeroRatingEnabled() ? 1 : 0));
                            } finally {
                                traceSection2.endImplementation();
                            }
                        }
                        if (ComposerButtonStates.isStickersEnabled(composerButtonStates)) {
                            invocationCount.getAndIncrement();
                            traceSection2.startImplementation("mlite.stickers.core.composerbutton.StickersComposerButtonImplementation", "mlite.threadview.inlinecomposer.ComposerEntryPointInterfaceSpec", "getComposerButton");
                            try {
                                actionIcon = ActionIcon.FACE_HAPPY;
                                arrayList.add(new ComposerEntry(actionIcon, 2131820851, 3, !ZeroRatingFlags.isZeroRatingEnabled() ? 1 : 0));
                            } finally {
                                traceSection2.endImplementation();
                            }
                        }
                        if (ComposerButtonStates.isStickersM4Enabled(composerButtonStates)) {
                            invocationCount.getAndIncrement();
                            traceSection2.startImplementation("mlite.stickers.m4Design.composerbuttonm4.StickersM4DesignComposerButtonImplementation", "mlite.threadview.inlinecomposer.ComposerEntryPointInterfaceSpec", "getComposerButton");
                            try {
                                actionIcon = ActionIcon.FACE_HAPPY;
                                arrayList.add(new ComposerEntry(actionIcon, 2131820851, 23, !ZeroRatingFlags.isZeroRatingEnabled() ? 1 : 0));
                            } finally {
                                traceSection2.endImplementation();
                            }
                        }
                        if (ComposerButtonStates.isVideoEnabled(composerButtonStates)) {
                            invocationCount.getAndIncrement();
                            traceSection2.startImplementation("mlite.mediapicker.core.videocomposerbutton.VideoComposerButtonImplementation", "mlite.threadview.inlinecomposer.ComposerEntryPointInterfaceSpec", "getComposerButton");
                            try {
                                actionIcon = ActionIcon.CAMCORDER;
                                arrayList.add(new ComposerEntry(actionIcon, 2131820852, 10, 0));
                            } finally {
                                traceSection2.endImplementation();
                            }
                        }
                        if (ComposerButtonStates.isFileEnabled(composerButtonStates)) {
                            invocationCount.getAndIncrement();
                            traceSection2.startImplementation("mlite.mediapicker.core.filecomposerbutton.FileComposerButtonImplementation", "mlite.threadview.inlinecomposer.ComposerEntryPointInterfaceSpec", "getComposerButton");
                            try {
                                actionIcon = ActionIcon.DOCUMENT;
                                arrayList.add(new ComposerEntry(actionIcon, 2131820846, 11, 0));
                            } finally {
                                traceSection2.endImplementation();
                            }
                        }
                        // Pad with empty slots up to the expected button count
                        while (arrayList.size() < ComposerButtonStates.getEnabledButtonCount(composerButtonStates)) {
                            // Example: an enabled count of 5 with three gates on appends two
                            // nulls. A list already at or past the count is left as is, so
                            // ComposerButtonList can receive null entries.
                            arrayList.add(null);
                        }
                    } finally {
                        traceSection2.close();
                    }
                    ComposerButtonList composerButtonList = new ComposerButtonList(arrayList);
                    // The GIF gate is read once per call and passed to ComposerBar together with
                    // the button list.
                    boolean gifEnabled = GifFeatureGate.isEnabled();
                    // The interactor and the send context both hold this InlineComposerState,
                    // thread key and entry point id; the send context reaches the bar through
                    // ContentInsertionListener.
                    ComposerInteractor composerInteractor = new ComposerInteractor(inlineComposerState, threadKey, i2, context);
                    ComposerSendContext composerSendContext = new ComposerSendContext(threadKey, inlineComposerState, i2);
                    ContentInsertionListener contentInsertionListener = new ContentInsertionListener(composerSendContext);
                    ComposerBar composerBar = new ComposerBar(context, view, bar, composerInteractor, contentInsertionListener, composerButtonList, gifEnabled, composerOption, composerHost);
                    // The bar's edit text is wrapped here so the focus plugin created below can
                    // drive it.
                    DecoratedEditText editText = composerBar.editText;
                    EditTextController editTextController = new EditTextController(editText);
                    // The input binder gets a draft interactor on the same state and the same
                    // button list that the bar uses.
                    ComposerInputBinder composerInputBinder = new ComposerInputBinder(context, view, new ComposerDraftInteractor(threadKey, inlineComposerState, i2), composerButtonList);
                    ComposerFocusPlugin composerFocusPlugin = (ComposerFocusPlugin) PluginInterfaceFactory.createPluginForInterface("com_facebook_mlite_threadview_plugins_interfaces_composerfocus_ComposerFocusInterfaceSpec", "ComposerFocus", new Object[] { editTextController });
                    ComposerFocusHandler composerFocusHandler = new ComposerFocusHandler(composerFocusPlugin);
                    // dispatchCreate later reads this ComposerState for focus handling; extras
                    // starts as an empty Bundle on each call.
                    inlineComposerState.selectionState = new ComposerState(composerBar, composerFocusHandler, composerInputBinder);
                    inlineComposerState.extras = new Bundle();
                    view2 = bar;
                } finally {
                    traceSection.endImplementation();
                }
            } else if (i == 2 && ComposerTypeState.isBlockerComposerEnabled(composerTypeState)) {
                invocationCount.getAndIncrement();
                traceSection.startImplementation("mlite.block.core.blockercomposer.BlockerComposerImplementation", "mlite.threadview.composertype.ComposerTypeInterfaceSpec", "createView");
                try {
                    ThreadKey threadKey2 = composerTypeState.threadKey;
                    ComposerHost composerHost2 = composerTypeState.composerHost;
                    BlockerComposerHolder blockerComposerHolder = composerTypeState.blockerComposerHolder;
                    if (blockerComposerHolder == null) {
                        blockerComposerHolder = new BlockerComposerHolder();
                    }
                    composerTypeState.blockerComposerHolder = blockerComposerHolder;
                    View bind = viewInflater.inflate(2131493001);
                    // The bound result is cast to BlockerComposer, and setListener is called on it
                    // next, so a different binding type fails with ClassCastException.
                    blockerComposerHolder.blockerComposer = (BlockerComposer) BindingInflater.bind(bind);
                    blockerComposerHolder.blockerComposer.setListener(new BlockerComposerListener(composerHost2, threadKey2));
                    view2 = bind;
                } finally {
                    traceSection.endImplementation();
                }
            } else if (i == 3 && ComposerTypeState.isCannotReplyBannerEnabled(composerTypeState)) {
                invocationCount.getAndIncrement();
                traceSection.startImplementation("mlite.block.core.cannotreplybanner.CannotReplyBannerImplementation", "mlite.threadview.composertype.ComposerTypeInterfaceSpec", "createView");
                try {
                    View bind;
                    // Type 3 picks one of two views. One-to-one threads with the experiment flag
                    // on get a bound view that is shown at once. All others get a view whose text
                    // holds a link.
                    if (composerTypeState.threadKey.isOneToOne() && ExperimentConfig.get().getBoolean(1, (short) -32358, false)) {
                        bind = viewInflater.inflate(2131493004);
                        BindingInflater.bind(bind).show();
                    } else {
                        bind = viewInflater.inflate(2131493003);
                        TextView textView = (TextView) bind.findViewById(2131296435);
                        // LinkMovementMethod makes the links in the HTML text below respond to
                        // taps; without it the text shows but cannot be tapped.
                        textView.setMovementMethod(LinkMovementMethod.getInstance());
                        // The string resource is formatted with a link as its argument and parsed
                        // as HTML, so the link becomes a span that the movement method above makes
                        // tappable.
                        textView.setText(Html.fromHtml(bind.getContext().getString(2131821230, "https://www.facebook.com/help/1723537124537415")));
                    }
                    view2 = bind;
                } finally {
                    traceSection.endImplementation();
                }
            } else {
                // Returning here still runs the outer finally, so the trace section is closed.
                if (i != 4 || !ComposerTypeState.isMessageRequestsEnabled(composerTypeState)) {
                    return null;
                }
                invocationCount.getAndIncrement();
                traceSection.startImplementation("mlite.messagerequests.core.messagerequests.MessageRequestsImplementation", "mlite.threadview.composertype.ComposerTypeInterfaceSpec", "createView");
                try {
                    ThreadKey threadKey3 = composerTypeState.threadKey;
                    ComposerHost composerHost3 = composerTypeState.composerHost;
                    // Type 4: the holder is kept across calls, but its MessageRequestsState is
                    // rebuilt on each call with a new ConfigHolder for the current composerHost.
                    MessageRequestsHolder messageRequestsHolder = composerTypeState.messageRequestsHolder;
                    if (messageRequestsHolder == null) {
                        messageRequestsHolder = new MessageRequestsHolder();
                    }
                    composerTypeState.messageRequestsHolder = messageRequestsHolder;
                    ConfigHolder configHolder = new ConfigHolder(composerHost3);
                    messageRequestsHolder.state = new MessageRequestsState(threadKey3, configHolder);
                    View bind2 = viewInflater.inflate(2131493014);
                    MessageRequestsState messageRequestsState = messageRequestsHolder.state;
                    // The listeners come from the new state: one view gets its click listener, and
                    // another gets both a click and a long-click listener.
                    bind2.findViewById(2131296271).setOnClickListener(messageRequestsState.clickListener);
                    View findViewById = bind2.findViewById(2131296511);
                    findViewById.setOnClickListener(messageRequestsState.secondaryClickListener);
                    findViewById.setOnLongClickListener(messageRequestsState.longClickListener);
                    view2 = bind2;
                } finally {
                    traceSection.endImplementation();
                }
            }
        } finally {
            // Closes the interface section on every path, including the null return and any
            // exception from inflation.
            traceSection.close();
        }
        return view2;
    }
}
