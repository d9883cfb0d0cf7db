/*
 * Click handler for the thread list floating action button. It logs the click, then, inside trace
 * sections on the implementation's TraceSection, opens the composer only when the FAB
 * implementation is enabled. The implementation is read from the holder's state on each click, and
 * the nextId counter is bumped before each section begins.
 */
package app.mlite;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.ralteria.mlite.composer.view.ComposerActivity;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Click listener for the thread list FAB that opens the composer
 */
public final class ThreadListFabClickListener implements View.OnClickListener {
    public final ThreadListFabHolder fabHolder;

    public ThreadListFabClickListener(ThreadListFabHolder fabHolder) {
        this.fabHolder = fabHolder;
    }

    @Override
    public void onClick(View view) {
        ClickLogger.logClick(view);
        ThreadListFabImpl impl = fabHolder.fabState.impl;
        AtomicInteger atomicInteger = PluginInterfaceFactory.nextId;
        atomicInteger.getAndIncrement();
        TraceSection traceSection = impl.trace;
        traceSection.beginSpec("mlite.threadlist.fab.ThreadListFabInterfaceSpec", "handleClick");
        try {
            // When disabled, only the spec section is opened and closed, and no activity starts.
            if (ThreadListFabImpl.isImplementationEnabled(impl)) {
                atomicInteger.getAndIncrement();
                traceSection.beginLaunch("mlite.composer.core.composerfab.ComposerFabImplementation",
                        "mlite.threadlist.fab.ThreadListFabInterfaceSpec", "handleClick");
                try {
                    ViewGroup container = impl.container;
                    Context context = container.getContext();
                    // An explicit intent to ComposerActivity, built with the container's context,
                    // which is also the context used to launch it.
                    Intent intent = new Intent(context, ComposerActivity.class);
                    container.getContext();
                    ActivityLauncher.launch(intent, context);
                } finally {
                    traceSection.endLaunch();
                }
            }
        } finally {
            // Both sections close in finally blocks, in reverse order of opening, even if the
            // launch throws.
            traceSection.endSpec();
        }
    }
}
