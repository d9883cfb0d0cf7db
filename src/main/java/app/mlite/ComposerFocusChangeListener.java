/*
 * Forwards edit-text focus changes to the composer focus plugin and records each step with the
 * plugin's tracer as an interface call wrapping an implementation call.
 */
package app.mlite;

import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

public final class ComposerFocusChangeListener implements View.OnFocusChangeListener {
    public final ComposerBar bar;

    public ComposerFocusChangeListener(ComposerBar bar) {
        this.bar = bar;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Nothing happens until the inline state has a selection state.
        ComposerState composerState = this.bar.composerParams.inlineState.selectionState;
        if (composerState != null) {
            ComposerFocusState composerFocusState = composerState.focusHandler.plugin.spec;
            AtomicInteger counter = ExperienceRegistry.nextId;
            counter.getAndIncrement();
            ExperienceTracer experienceTracer = composerFocusState.tracer;
            experienceTracer.startInterfaceCall("mlite.threadview.composerfocus.ComposerFocusInterfaceSpec", "onComposerFocusChange");
            int i = 0;
            try {
                // Greedy focus only records its implementation call. Default focus calls
                // setFocus(0) and sets i only when focus is gained.
                if (ComposerFocusState.isGreedyFocus(composerFocusState)) {
                    counter.getAndIncrement();
                    experienceTracer.startImplementationCall("mlite.threadview.composer.greedyfocus.composerfocus.greedyfocus.GreedyComposerFocusImplementation", "mlite.threadview.composerfocus.ComposerFocusInterfaceSpec", "onComposerFocusChange");
                    experienceTracer.endImplementationCall();
                } else if (ComposerFocusState.isDefaultFocus(composerFocusState)) {
                    counter.getAndIncrement();
                    experienceTracer.startImplementationCall("mlite.threadview.composer.defaultfocus.composerfocus.defaultfocus.DefaultComposerFocusImplementation", "mlite.threadview.composerfocus.ComposerFocusInterfaceSpec", "onComposerFocusChange");
                    try {
                        if (hasFocus) {
                            composerFocusState.focusController.setFocus(0);
                            i = 1;
                        }
                    } finally {
                        experienceTracer.endImplementationCall();
                    }
                } else {
                    // Returning here still runs the finally below, so the interface call is closed
                    // even when neither focus mode applies.
                    return;
                }
            } finally {
                experienceTracer.endInterfaceCall();
            }
            // The focus state is updated only after both traced calls have ended, and only when
            // default focus handled a gain of focus.
            if (i != 0) {
                ComposerState.updateFocus(composerState, 1);
            }
        }
    }
}
