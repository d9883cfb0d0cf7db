package app.mlite;

import android.util.SparseArray;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Pushes a new top offset into every held message view, choosing the binding by content type.
 */
public final class TopOffsetListener implements OffsetUpdateCallback {
    public final ThreadViewHost host;

    public TopOffsetListener(ThreadViewHost threadViewFragment) {
        this.host = threadViewFragment;
    }

    /**
     * Type 1 is text, 8 is xma, 64 is file and 4096 is sticker. Any other type, or a disabled one,
     * gets no update but is still counted and traced.
     */
    @Override
    public final void onTopOffsetUpdated(int offset) {
        ThreadViewHost threadViewHost = this.host;
        SparseArray holders = threadViewHost.holders;
        int size = holders.size();
        for (int i = 0; i < size; i++) {
            MessageViewInfo info = (MessageViewInfo) holders.valueAt(i);
            MessageContentAdapterDispatcher dispatcher = threadViewHost.dispatcher;
            int type = info.type;
            Object holder = info.holder;
            PseudoAdapterConfig config = dispatcher.provider.config;
            AtomicInteger callCount = PseudoAdapterStats.callCount;
            // Counted once per item for the spec call and again per adapter call, so an updated
            // item adds two.
            callCount.getAndIncrement();
            SpecCallTracer tracer = config.tracer;
            tracer.beginSpecCall("mlite.threadview.messagecontent.MessageContentPseudoAdapterInterfaceSpec",
                    "onTopOffsetUpdated");
            // The finally blocks end each trace even if a cast or binding throws, so begin and end
            // calls stay paired.
            try {
                if (type == 1) {
                    if (PseudoAdapterConfig.isTextEnabled(config)) {
                        callCount.getAndIncrement();
                        tracer.beginAdapterCall("mlite.threadview.core.messageadapter.text.MessageContentTextPseudoAdapter",
                                "mlite.threadview.messagecontent.MessageContentPseudoAdapterInterfaceSpec",
                                "onTopOffsetUpdated");
                        try {
                            TextContentBinding binding = (TextContentBinding) holder;
                            binding.setTopOffset(offset);
                            // executePendingBindings applies the offset now rather than on the
                            // next frame.
                            binding.executePendingBindings();
                        } finally {
                            tracer.endAdapterCall();
                        }
                    }
                } else if (type == 8) {
                    if (PseudoAdapterConfig.isXmaEnabled(config)) {
                        callCount.getAndIncrement();
                        tracer.beginAdapterCall("mlite.xma.xma.messageadapter.MessageContentXmaPseudoAdapter",
                                "mlite.threadview.messagecontent.MessageContentPseudoAdapterInterfaceSpec",
                                "onTopOffsetUpdated");
                        try {
                            BindingRoot binding = (BindingRoot) holder;
                            binding.setVariable(30, offset);
                            binding.executePendingBindings();
                        } finally {
                            tracer.endAdapterCall();
                        }
                    }
                } else if (type == 64) {
                    if (PseudoAdapterConfig.isFileEnabled(config)) {
                        callCount.getAndIncrement();
                        tracer.beginAdapterCall("mlite.threadview.core.messageadapter.file.MessageContentFilePseudoAdapter",
                                "mlite.threadview.messagecontent.MessageContentPseudoAdapterInterfaceSpec",
                                "onTopOffsetUpdated");
                        try {
                            // File items wrap their binding in a FileViewHolder instead of being
                            // the binding.
                            FileContentBinding binding = (FileContentBinding) ((FileViewHolder) holder).binding;
                            binding.setTopOffset(offset);
                            binding.executePendingBindings();
                        } finally {
                            tracer.endAdapterCall();
                        }
                    }
                } else if (type == 4096 && PseudoAdapterConfig.isStickerEnabled(config)) {
                    callCount.getAndIncrement();
                    tracer.beginAdapterCall("mlite.lsstickers.messageadapter.messageadapter.MessageContentStickerPseudoAdapter",
                            "mlite.threadview.messagecontent.MessageContentPseudoAdapterInterfaceSpec",
                            "onTopOffsetUpdated");
                    try {
                        StickerContentBinding binding = (StickerContentBinding) holder;
                        binding.setTopOffset(offset);
                        binding.executePendingBindings();
                    } finally {
                        tracer.endAdapterCall();
                    }
                }
            } finally {
                tracer.endSpecCall();
            }
        }
    }
}
