/*
 * Creates and records the view holder for one message content type, and reports the layout
 * resource for each type. Both methods reach the MessageContentComponent through
 * host.dispatcher.host.component and match the same type codes (1, 2, 4, 8, 32, 64, 128, 256,
 * 4096) against the same isXxxEnabled checks. So a type that getLayoutId maps to 0 is also stored
 * with a null holder by onCreateViewHolder. Each call opens a parent trace section and, for an
 * enabled type, one child section, bumping PluginInterfaceFactory.callCounter once for each.
 */
package app.mlite;

import android.content.Context;
import android.content.res.Resources;
import android.text.method.MovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralteria.mlite.network.imagelib.widget.MLiteImageView;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Dispatches on the type code for view creation and layout lookup, keeping no state besides the
 * host.
 */
public final class MessageContentViewFactory implements MessageContentAdapterSpec {
    /**
     * Supplies the dispatcher, the list row holder and the holders map that onCreateViewHolder
     * writes into.
     */
    public final ThreadViewHost threadViewHost;

    public MessageContentViewFactory(ThreadViewHost threadViewHost) {
        this.threadViewHost = threadViewHost;
    }

    @Override // X.MessageContentAdapterSpec
    public void onCreateViewHolder(int i, View view) {
        Object viewHolder;
        ThreadViewHost threadViewHost = this.threadViewHost;
        // listViewHolder is the row holder shared by the text, audio, xma, admin, file, sticker
        // and glyph branches below.
        MessageContentAdapterDispatcher messageContentAdapterDispatcher = threadViewHost.dispatcher;
        ListViewHolder listViewHolder = threadViewHost.listViewHolder;
        MessageContentComponent component = messageContentAdapterDispatcher.host.component;
        // The counter rises once here for the parent section and once more in each enabled branch,
        // so creating a text holder adds 2 and a disabled or unknown type adds 1.
        AtomicInteger atomicInteger = PluginInterfaceFactory.callCounter;
        atomicInteger.getAndIncrement();
        TraceSection traceSection = component.trace;
        // Opened on every call; the outer finally closes it however the branch ends.
        traceSection.beginParent("mlite.threadview.messagecontent.MessageContentPseudoAdapterInterfaceSpec", "onCreateViewHolder");
        try {
            if (i == 2) {
                // A disabled type yields a null holder without opening a child section, matching
                // getLayoutId returning 0 for the same code.
                if (!MessageContentComponent.isPreviewEnabled(component)) {
                    viewHolder = null;
                } else {
                    atomicInteger.getAndIncrement();
                    traceSection.beginChild("mlite.threadview.core.messageadapter.preview.MessageContentPreviewPseudoAdapter", "mlite.threadview.messagecontent.MessageContentPseudoAdapterInterfaceSpec", "onCreateViewHolder");
                    try {
                        MessageContext messageContext = component.messageContext;
                        // Uses the same layout id that getLayoutId returns for type 2; the result
                        // is cast to ImageMessageHolder, so any other binding type throws
                        // ClassCastException.
                        ImageMessageHolder previewBinding = (ImageMessageHolder) BindingInflater.inflater.bindLayout(null, view, 2131493053);
                        // throw null raises a NullPointerException; the inner and outer finally
                        // blocks still end and close the trace, and no holder is recorded.
                        if (previewBinding == null) {
                            throw null;
                        }
                        Context context = messageContext.context;
                        ThreadParams threadParams = messageContext.threadParams;
                        ComposerInternal composerInternal = messageContext.composerInternal;
                        MessageRenderer messageRenderer = messageContext.messageRenderer;
                        MessageExtension messageExtension = messageContext.messageExtension;
                        // The holder is built before any listener because attachListener is called
                        // on it and PreviewClickDelegate wraps it.
                        PreviewMessageViewHolder previewViewHolder = new PreviewMessageViewHolder(context, previewBinding, threadParams, composerInternal, messageRenderer, messageExtension);
                        viewHolder = previewViewHolder;
                        MLiteImageView imageView = previewBinding.imageView;
                        // Clears the context menu listener on the image; the audio root, sticker
                        // image and glyph view get the same treatment.
                        imageView.setOnCreateContextMenuListener(null);
                        LinkHandler linkHandler = messageContext.linkHandler;
                        ThreadController threadController = messageContext.threadController;
                        MessageActionHandler messageActionHandler = messageContext.messageActionHandler;
                        // One MessageClickHandler serves both listener choices below.
                        MessageClickHandler messageClickHandler = new MessageClickHandler(context, linkHandler, threadController, messageActionHandler);
                        PreviewClickDelegate previewClickDelegate = new PreviewClickDelegate(previewViewHolder);
                        // Feature flag 20 switches to the touch-based listener
                        previewViewHolder.attachListener(imageView, ComposerFeatureFlags.isEnabled(20, false) ? new PreviewTouchListener(previewViewHolder, context, linkHandler, previewClickDelegate, messageClickHandler) : new PreviewClickListener(previewViewHolder, messageClickHandler));
                        // The preview icon gets its own image click listener regardless of the
                        // flag.
                        ImageView thumbnail = previewBinding.previewIcon;
                        MediaHandler mediaHandler = messageContext.mediaHandler;
                        MessageImageBinder messageImageBinder = new MessageImageBinder(threadController, mediaHandler);
                        previewViewHolder.attachListener(thumbnail, new ImageClickListener(messageImageBinder, previewViewHolder));
                        // Tracks the preview binding's content layout rather than the whole view.
                        Keyboard.instance().track(previewBinding.contentLayout);
                        // Casts view to ViewGroup, so a view that is not a ViewGroup throws
                        // ClassCastException here.
                        ViewHolderAttacher.instance().attach(previewViewHolder, (ViewGroup) view);
                        ViewAccessibilityHelper.setup(imageView);
                        // Preview reports its own holder to onViewCreated; every other branch
                        // passes listViewHolder.
                        messageContext.viewBinder.onViewCreated(previewViewHolder, imageView, threadParams);
                    } finally {
                        traceSection.end();
                    }
                }
            } else if (i == 1) {
                if (!MessageContentComponent.isTextEnabled(component)) {
                    viewHolder = null;
                } else {
                    atomicInteger.getAndIncrement();
                    traceSection.beginChild("mlite.threadview.core.messageadapter.text.MessageContentTextPseudoAdapter", "mlite.threadview.messagecontent.MessageContentPseudoAdapterInterfaceSpec", "onCreateViewHolder");
                    try {
                        MessageContext messageContext2 = component.messageContext;
                        // The ComposerButton is created once and stored back on the component, so
                        // later text holders reuse it and its movement method.
                        ComposerButton composerButton = component.composerButton;
                        if (composerButton == null) {
                            composerButton = new ComposerButton();
                        }
                        component.composerButton = composerButton;
                        // The TextMovementMethod is built only while device is null, so all text
                        // views share one instance. For example, the first text holder creates it,
                        // and the second finds it set and skips this step.
                        if (composerButton.device == null) {
                            Context context = messageContext2.context;
                            LinkHandler linkHandler = messageContext2.linkHandler;
                            composerButton.device = new TextMovementMethod(context, linkHandler);
                        }
                        // For text the binding itself is the recorded holder; the same holds for
                        // xma, admin, sticker, glyph and tombstone.
                        TextMessageHolder imageToolbarView = BindingInflater.bind(view);
                        viewHolder = imageToolbarView;
                        Keyboard.instance().track(view);
                        TextView textView = imageToolbarView.messageText;
                        // The cast throws ClassCastException if device holds anything other than a
                        // MovementMethod.
                        textView.setMovementMethod((MovementMethod) composerButton.device);
                        View itemView = listViewHolder.itemView;
                        // The click listener is built around the list row's itemView rather than
                        // the text view.
                        textView.setOnClickListener(new MessageClickListenerImpl(itemView));
                        ViewAccessibilityHelper.setup(textView);
                        messageContext2.viewBinder.onViewCreated(listViewHolder, textView, messageContext2.threadParams);
                    } finally {
                        traceSection.end();
                    }
                }
            } else if (i == 4) {
                if (!MessageContentComponent.isAudioEnabled(component)) {
                    viewHolder = null;
                } else {
                    atomicInteger.getAndIncrement();
                    traceSection.beginChild("mlite.threadview.core.audio.MessageContentAudioPseudoAdapter", "mlite.threadview.messagecontent.MessageContentPseudoAdapterInterfaceSpec", "onCreateViewHolder");
                    try {
                        // The MessageContext for this branch comes from the cast audioState, not
                        // from component.messageContext as in the preview, text, sticker and glyph
                        // branches.
                        AudioRenderState audioRenderState = (AudioRenderState) component.audioState;
                        AudioMessageHolder audioProgressView = (AudioMessageHolder) BindingInflater.inflater.bindLayout(null, view, 2131493049);
                        if (audioProgressView == null) {
                            throw null;
                        }
                        MessageContext messageContext3 = audioRenderState.messageContext;
                        ComposerInternal composerInternal = messageContext3.composerInternal;
                        Resources resources = view.getResources();
                        AudioProgressHelper audioProgressHelper = new AudioProgressHelper(resources);
                        // Besides the binding, the holder takes listViewHolder and a progress
                        // helper built from the view's Resources.
                        AudioMessageViewHolder alertDialogBuilder = new AudioMessageViewHolder(audioProgressView, composerInternal, audioProgressHelper, listViewHolder);
                        viewHolder = alertDialogBuilder;
                        View view2 = audioProgressView.root;
                        MessageActionHandler audioClickListener = new AudioClickListener(audioRenderState, alertDialogBuilder, listViewHolder);
                        Context context = messageContext3.context;
                        LinkHandler linkHandler = messageContext3.linkHandler;
                        // Feature flag 20 wraps the click listener in a touch listener
                        alertDialogBuilder.attachListener(view2, ComposerFeatureFlags.isEnabled(20, false) ? new AudioTouchListener(context, linkHandler, audioClickListener) : audioClickListener);
                        ViewHolderAttacher viewHolderAttacher = ViewHolderAttacher.instance();
                        // Attaches the holder to the inner ConstraintLayout and tracks that same
                        // layout for the keyboard, instead of the whole view.
                        ConstraintLayout layout = audioProgressView.container;
                        viewHolderAttacher.attach(alertDialogBuilder, layout);
                        Keyboard.instance().track(layout);
                        view2.setOnCreateContextMenuListener(null);
                        ViewAccessibilityHelper.setup(view2);
                        // Passes the whole given view, not root, to onViewCreated.
                        messageContext3.viewBinder.onViewCreated(listViewHolder, view, messageContext3.threadParams);
                    } finally {
                        traceSection.end();
                    }
                }
            } else if (i == 8) {
                if (!MessageContentComponent.isXmaEnabled(component)) {
                    viewHolder = null;
                } else {
                    atomicInteger.getAndIncrement();
                    traceSection.beginChild("mlite.xma.xma.messageadapter.MessageContentXmaPseudoAdapter", "mlite.threadview.messagecontent.MessageContentPseudoAdapterInterfaceSpec", "onCreateViewHolder");
                    try {
                        // The MessageContext comes from xmaState, which is cast to XmaRenderState.
                        XmaRenderState xmaRenderState = (XmaRenderState) component.xmaState;
                        XmaMessageBinding xmaBinding = (XmaMessageBinding) BindingInflater.inflater.bindLayout(null, view, 2131493059);
                        // viewHolder is set before the null check, but the throw leaves the method
                        // before the put, so no null binding is recorded from this branch.
                        viewHolder = xmaBinding;
                        if (viewHolder == null) {
                            throw null;
                        }
                        Keyboard.instance().track(view);
                        LinearLayout linearLayout = xmaBinding.layout;
                        View itemView = listViewHolder.itemView;
                        // As for text, the click listener wraps the list row's itemView, here set
                        // on the binding's LinearLayout.
                        linearLayout.setOnClickListener(new MessageClickListenerImpl(itemView));
                        ViewAccessibilityHelper.setup(linearLayout);
                        MessageContext messageContext4 = xmaRenderState.messageContext;
                        messageContext4.viewBinder.onViewCreated(listViewHolder, linearLayout, messageContext4.threadParams);
                    } finally {
                        traceSection.end();
                    }
                }
            } else if (i == 32) {
                if (!MessageContentComponent.isAdminEnabled(component)) {
                    viewHolder = null;
                } else {
                    atomicInteger.getAndIncrement();
                    traceSection.beginChild("mlite.threadview.core.messageadapter.admin.MessageContentAdminPseudoAdapter", "mlite.threadview.messagecontent.MessageContentPseudoAdapterInterfaceSpec", "onCreateViewHolder");
                    try {
                        // Admin rows turn off click, long click and focus on the list item view
                        // before binding, so the row itself takes no such input.
                        View view3 = listViewHolder.itemView;
                        view3.setClickable(false);
                        view3.setLongClickable(false);
                        view3.setFocusable(false);
                        viewHolder = BindingInflater.bind(view);
                    } finally {
                        traceSection.end();
                    }
                }
            } else if (i == 64) {
                if (!MessageContentComponent.isFileEnabled(component)) {
                    viewHolder = null;
                } else {
                    atomicInteger.getAndIncrement();
                    traceSection.beginChild("mlite.threadview.core.messageadapter.file.MessageContentFilePseudoAdapter", "mlite.threadview.messagecontent.MessageContentPseudoAdapterInterfaceSpec", "onCreateViewHolder");
                    try {
                        // fileState is cast to FileRenderState, which supplies both the
                        // MessageContext and the download controller.
                        FileRenderState fileRenderState = (FileRenderState) component.fileState;
                        FileMessageHolder fileMessageViews = BindingInflater.bind(view);
                        MessageContext messageContext5 = fileRenderState.messageContext;
                        ThreadParams threadParams = messageContext5.threadParams;
                        ComposerInternal composerInternal = messageContext5.composerInternal;
                        MessageRenderer messageRenderer = messageContext5.messageRenderer;
                        MessageExtension messageExtension = messageContext5.messageExtension;
                        FileMessageBinder fileMessageBinder = new FileMessageBinder(fileMessageViews, threadParams, composerInternal, messageRenderer, messageExtension);
                        // For files the recorded holder is the FileMessageBinder, not the raw
                        // binding.
                        viewHolder = fileMessageBinder;
                        if (messageExtension != null) {
                            FileMessageViews detailViews = fileMessageViews.fileViews;
                            TextView textView2 = detailViews.titleView;
                            ImageView imageView = detailViews.thumbnail;
                            FileDownloadController fileDownloadController = fileRenderState.downloadController;
                            fileMessageBinder.attachListener(textView2, new FileClickListener(fileDownloadController));
                            ThreadController threadController = messageContext5.threadController;
                            MediaHandler mediaHandler = messageContext5.mediaHandler;
                            fileMessageBinder.attachListener(imageView, new MessageImageBinder(threadController, mediaHandler));
                        }
                        // Title text gets a FileClickListener over the download controller, and
                        // the thumbnail gets a MessageImageBinder, whatever messageExtension is.
                        TextView textView3 = fileMessageViews.fileViews.titleView;
                        ImageView imageView2 = fileMessageViews.fileViews.thumbnail;
                        FileDownloadController fileDownloadController2 = fileRenderState.downloadController;
                        fileMessageBinder.attachListener(textView3, new FileClickListener(fileDownloadController2));
                        ThreadController threadController2 = messageContext5.threadController;
                        MediaHandler mediaHandler2 = messageContext5.mediaHandler;
                        fileMessageBinder.attachListener(imageView2, new MessageImageBinder(threadController2, mediaHandler2));
                        Keyboard.instance().track(view);
                        ViewAccessibilityHelper.setup(textView3);
                        // The title text view is the view reported to onViewCreated for files.
                        messageContext5.viewBinder.onViewCreated(listViewHolder, textView3, threadParams);
                    } finally {
                        traceSection.end();
                    }
                }
            } else if (i == 4096) {
                if (!MessageContentComponent.isStickerEnabled(component)) {
                    viewHolder = null;
                } else {
                    atomicInteger.getAndIncrement();
                    traceSection.beginChild("mlite.lsstickers.messageadapter.messageadapter.MessageContentStickerPseudoAdapter", "mlite.threadview.messagecontent.MessageContentPseudoAdapterInterfaceSpec", "onCreateViewHolder");
                    try {
                        MessageContext messageContext6 = component.messageContext;
                        // Uses the same layout id as getLayoutId for type 4096; the result is cast
                        // to MessageContentStickerHolder.
                        MessageContentStickerHolder bindStickerMessageView = (MessageContentStickerHolder) BindingInflater.inflater.bindLayout(null, view, 2131493054);
                        viewHolder = bindStickerMessageView;
                        if (viewHolder == null) {
                            throw null;
                        }
                        ImageView imageView3 = bindStickerMessageView.stickerImage;
                        imageView3.setOnCreateContextMenuListener(null);
                        // Keyboard tracking uses the sticker binding's root rather than view.
                        Keyboard.instance().track(bindStickerMessageView.root);
                        ViewAccessibilityHelper.setup(imageView3);
                        messageContext6.viewBinder.onViewCreated(listViewHolder, imageView3, messageContext6.threadParams);
                    } finally {
                        traceSection.end();
                    }
                }
            } else if (i == 128) {
                if (!MessageContentComponent.isGlyphEnabled(component)) {
                    viewHolder = null;
                } else {
                    atomicInteger.getAndIncrement();
                    traceSection.beginChild("mlite.threadview.core.messageadapter.glyph.MessageContentGlyphPseudoAdapter", "mlite.threadview.messagecontent.MessageContentPseudoAdapterInterfaceSpec", "onCreateViewHolder");
                    try {
                        MessageContext messageContext7 = component.messageContext;
                        // The glyph binding becomes the holder; its image view gets the context
                        // menu, accessibility and onViewCreated treatment.
                        GlyphMessageHolder glyphBinding = BindingInflater.bind(view);
                        viewHolder = glyphBinding;
                        Keyboard.instance().track(view);
                        MLiteImageView glyphView = glyphBinding.glyphView;
                        glyphView.setOnCreateContextMenuListener(null);
                        ViewAccessibilityHelper.setup(glyphView);
                        messageContext7.viewBinder.onViewCreated(listViewHolder, glyphView, messageContext7.threadParams);
                    } finally {
                        traceSection.end();
                    }
                }
            } else if (i == 256) {
                if (!MessageContentComponent.isTombstoneEnabled(component)) {
                    viewHolder = null;
                } else {
                    atomicInteger.getAndIncrement();
                    traceSection.beginChild("mlite.tombstone.render.messagecontent.MessageContentTombstonePseudoAdapter", "mlite.threadview.messagecontent.MessageContentPseudoAdapterInterfaceSpec", "onCreateViewHolder");
                    try {
                        // Tombstones only bind the view: no listeners, keyboard tracking,
                        // accessibility setup or onViewCreated call.
                        viewHolder = BindingInflater.bind(view);
                    } finally {
                        traceSection.end();
                    }
                }
            } else {
                // An unknown code such as 16 records a null holder and opens no child section.
                viewHolder = null;
            }
        } finally {
            // Closes the parent section; each child section was already ended by its own finally.
            traceSection.close();
        }
        threadViewHost.holders.put(i, new MessageViewInfo(i, viewHolder));
    }

    @Override // X.MessageContentAdapterSpec
    public int getLayoutId(int i) {
        MessageContentComponent component = this.threadViewHost.dispatcher.host.component;
        AtomicInteger atomicInteger = PluginInterfaceFactory.callCounter;
        atomicInteger.getAndIncrement();
        TraceSection traceSection = component.trace;
        traceSection.beginParent("mlite.threadview.messagecontent.MessageContentPseudoAdapterInterfaceSpec", "getLayoutId");
        int layoutId;
        try {
            if (i == 2) {
                if (!MessageContentComponent.isPreviewEnabled(component)) {
                    // Every return 0 comes before beginChild, so no child section is left open;
                    // the finally still closes the parent.
                    return 0;
                }
                atomicInteger.getAndIncrement();
                traceSection.beginChild("mlite.threadview.core.messageadapter.preview.MessageContentPreviewPseudoAdapter", "mlite.threadview.messagecontent.MessageContentPseudoAdapterInterfaceSpec", "getLayoutId");
                layoutId = 2131493053;
            } else if (i == 1) {
                if (!MessageContentComponent.isTextEnabled(component)) {
                    return 0;
                }
                atomicInteger.getAndIncrement();
                traceSection.beginChild("mlite.threadview.core.messageadapter.text.MessageContentTextPseudoAdapter", "mlite.threadview.messagecontent.MessageContentPseudoAdapterInterfaceSpec", "getLayoutId");
                // onCreateViewHolder binds type 1 through BindingInflater.bind(view), not
                // bindLayout with this id; admin, file, glyph and tombstone work the same way.
                layoutId = 2131493056;
            } else if (i == 4) {
                if (!MessageContentComponent.isAudioEnabled(component)) {
                    return 0;
                }
                atomicInteger.getAndIncrement();
                traceSection.beginChild("mlite.threadview.core.audio.MessageContentAudioPseudoAdapter", "mlite.threadview.messagecontent.MessageContentPseudoAdapterInterfaceSpec", "getLayoutId");
                layoutId = 2131493049;
            } else if (i == 8) {
                if (!MessageContentComponent.isXmaEnabled(component)) {
                    return 0;
                }
                atomicInteger.getAndIncrement();
                traceSection.beginChild("mlite.xma.xma.messageadapter.MessageContentXmaPseudoAdapter", "mlite.threadview.messagecontent.MessageContentPseudoAdapterInterfaceSpec", "getLayoutId");
                layoutId = 2131493059;
            } else if (i == 32) {
                if (!MessageContentComponent.isAdminEnabled(component)) {
                    return 0;
                }
                atomicInteger.getAndIncrement();
                traceSection.beginChild("mlite.threadview.core.messageadapter.admin.MessageContentAdminPseudoAdapter", "mlite.threadview.messagecontent.MessageContentPseudoAdapterInterfaceSpec", "getLayoutId");
                layoutId = 2131493048;
            } else if (i == 64) {
                if (!MessageContentComponent.isFileEnabled(component)) {
                    return 0;
                }
                atomicInteger.getAndIncrement();
                traceSection.beginChild("mlite.threadview.core.messageadapter.file.MessageContentFilePseudoAdapter", "mlite.threadview.messagecontent.MessageContentPseudoAdapterInterfaceSpec", "getLayoutId");
                layoutId = 2131493050;
            } else if (i == 4096) {
                if (!MessageContentComponent.isStickerEnabled(component)) {
                    return 0;
                }
                atomicInteger.getAndIncrement();
                traceSection.beginChild("mlite.lsstickers.messageadapter.messageadapter.MessageContentStickerPseudoAdapter", "mlite.threadview.messagecontent.MessageContentPseudoAdapterInterfaceSpec", "getLayoutId");
                layoutId = 2131493054;
            } else if (i == 128) {
                if (!MessageContentComponent.isGlyphEnabled(component)) {
                    return 0;
                }
                atomicInteger.getAndIncrement();
                traceSection.beginChild("mlite.threadview.core.messageadapter.glyph.MessageContentGlyphPseudoAdapter", "mlite.threadview.messagecontent.MessageContentPseudoAdapterInterfaceSpec", "getLayoutId");
                layoutId = 2131493052;
            } else if (i != 256 || !MessageContentComponent.isTombstoneEnabled(component)) {
                return 0;
            } else {
                atomicInteger.getAndIncrement();
                traceSection.beginChild("mlite.tombstone.render.messagecontent.MessageContentTombstonePseudoAdapter", "mlite.threadview.messagecontent.MessageContentPseudoAdapterInterfaceSpec", "getLayoutId");
                layoutId = 2131493057;
            }
            // Ends the one child section opened by whichever branch set layoutId; only those paths
            // reach it.
            traceSection.end();
        } finally {
            // Also runs on the early returns, so the parent section is closed on every path.
            traceSection.close();
        }
        return layoutId;
    }
}
