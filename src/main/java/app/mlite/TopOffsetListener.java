/*
 * Pushes a new top offset to every message view that the thread view host holds. For each entry in
 * the host's SparseArray, it reads the view type and holder. If that content type is enabled in
 * the component, it casts the holder to the type's binding, sets the offset and runs pending
 * bindings. Each entry is wrapped in a trace section that a finally block finishes. The shared
 * ExperienceRegistry counter is bumped once per entry and once more per handled type.
 */
package app.mlite;

import android.util.SparseArray;

import java.util.concurrent.atomic.AtomicInteger;

public final class TopOffsetListener implements OffsetUpdateCallback {
    public final ThreadViewHost host;

    public TopOffsetListener(ThreadViewHost threadViewFragment) {
        this.host = threadViewFragment;
    }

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
            MessageContentComponent config = dispatcher.host.component;
            // nextId is a shared static counter. This loop increments it, but it is never read
            // here.
            AtomicInteger callCount = ExperienceRegistry.nextId;
            callCount.getAndIncrement();
            TraceSection tracer = config.trace;
            // The outer section opens once per entry, and the outer finally calls finish even if a
            // cast or setter throws.
            tracer.beginSection("mlite.threadview.messagecontent.MessageContentPseudoAdapterInterfaceSpec",
                    "onTopOffsetUpdated");
            try {
                // The type value decides both whether the content is enabled and which class the
                // holder is cast to. Types other than 1, 8, 64 and 4096 only get the outer trace.
                if (type == 1) {
                    if (MessageContentComponent.isTextEnabled(config)) {
                        callCount.getAndIncrement();
                        tracer.beginSubsection("mlite.threadview.core.messageadapter.text.MessageContentTextPseudoAdapter",
                                "mlite.threadview.messagecontent.MessageContentPseudoAdapterInterfaceSpec",
                                "onTopOffsetUpdated");
                        try {
                            TextMessageHolder binding = (TextMessageHolder) holder;
                            binding.setTopOffset(offset);
                            binding.executePendingBindings();
                        } finally {
                            // Each subsection is closed in its own finally block, so it ends
                            // before the outer finish even when the setter fails.
                            tracer.endSection();
                        }
                    }
                } else if (type == 8) {
                    if (MessageContentComponent.isXmaEnabled(config)) {
                        callCount.getAndIncrement();
                        tracer.beginSubsection("mlite.xma.xma.messageadapter.MessageContentXmaPseudoAdapter",
                                "mlite.threadview.messagecontent.MessageContentPseudoAdapterInterfaceSpec",
                                "onTopOffsetUpdated");
                        try {
                            BindingRoot binding = (BindingRoot) holder;
                            // XMA bindings have no typed setter here, so the offset goes through
                            // setVariable with variable id 30.
                            binding.setVariable(30, offset);
                            binding.executePendingBindings();
                        } finally {
                            tracer.endSection();
                        }
                    }
                } else if (type == 64) {
                    if (MessageContentComponent.isFileEnabled(config)) {
                        callCount.getAndIncrement();
                        tracer.beginSubsection("mlite.threadview.core.messageadapter.file.MessageContentFilePseudoAdapter",
                                "mlite.threadview.messagecontent.MessageContentPseudoAdapterInterfaceSpec",
                                "onTopOffsetUpdated");
                        try {
                            // File items wrap their binding in a FileMessageBinder instead of being
                            // the binding.
                            FileMessageHolder binding = ((FileMessageBinder) holder).binding;
                            binding.setTopOffset(offset);
                            binding.executePendingBindings();
                        } finally {
                            tracer.endSection();
                        }
                    }
                } else if (type == 4096 && MessageContentComponent.isStickerEnabled(config)) {
                    callCount.getAndIncrement();
                    tracer.beginSubsection("mlite.lsstickers.messageadapter.messageadapter.MessageContentStickerPseudoAdapter",
                            "mlite.threadview.messagecontent.MessageContentPseudoAdapterInterfaceSpec",
                            "onTopOffsetUpdated");
                    try {
                        MessageContentStickerHolder binding = (MessageContentStickerHolder) holder;
                        binding.setTopOffset(offset);
                        binding.executePendingBindings();
                    } finally {
                        tracer.endSection();
                    }
                }
            } finally {
                tracer.finish();
            }
        }
    }
}
