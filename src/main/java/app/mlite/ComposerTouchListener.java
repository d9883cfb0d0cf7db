/*
 * Handles touches on the composer's edit text. It asks the focus plugin for focus, records the
 * calls with the tracer, updates the composer's focus state and, outside zero rating, switches the
 * bar to visibility mode 2.
 */
package app.mlite;

import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

public final class ComposerTouchListener implements View.OnTouchListener {
    public final ComposerBar bar;

    public ComposerTouchListener(ComposerBar bar) {
        this.bar = bar;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        InlineComposerState inlineComposerState = this.bar.composerParams.inlineState;
        ComposerState composerState = inlineComposerState.selectionState;
        // Does nothing until the inline state has a selection state.
        if (composerState != null) {
            ComposerFocusState composerFocusState = composerState.focusHandler.plugin.spec;
            AtomicInteger counter = ExperienceRegistry.nextId;
            counter.getAndIncrement();
            ExperienceTracer experienceTracer = composerFocusState.tracer;
            experienceTracer.startInterfaceCall("mlite.threadview.composerfocus.ComposerFocusInterfaceSpec", "onComposerInputTouch");
            int i = 0;
            try {
                // Both greedy and default focus call setFocus(0) on any touch, whatever the
                // event's action. If neither mode applies, i stays 0 and no focus update follows.
                if (ComposerFocusState.isGreedyFocus(composerFocusState)) {
                    counter.getAndIncrement();
                    experienceTracer.startImplementationCall("mlite.threadview.composer.greedyfocus.composerfocus.greedyfocus.GreedyComposerFocusImplementation", "mlite.threadview.composerfocus.ComposerFocusInterfaceSpec", "onComposerInputTouch");
                    try {
                        composerFocusState.focusController.setFocus(0);
                        i = 1;
                    } finally {
                        experienceTracer.endImplementationCall();
                    }
                } else if (ComposerFocusState.isDefaultFocus(composerFocusState)) {
                    counter.getAndIncrement();
                    experienceTracer.startImplementationCall("mlite.threadview.composer.defaultfocus.composerfocus.defaultfocus.DefaultComposerFocusImplementation", "mlite.threadview.composerfocus.ComposerFocusInterfaceSpec", "onComposerInputTouch");
                    try {
                        composerFocusState.focusController.setFocus(0);
                        i = 1;
                    } finally {
                        experienceTracer.endImplementationCall();
                    }
                }
            } finally {
                experienceTracer.endInterfaceCall();
            }
            if (i != 0) {
                ComposerState.updateFocus(composerState, 1);
            }
            // Mode 2 hides the entry buttons and shows the chevron. The bar is reached through the
            // selection state, and under zero rating its mode is left as is.
            if (!ZeroRatingFlags.isZeroRatingEnabled()) {
                inlineComposerState.selectionState.composerBar.setVisibilityMode(2);
            }
        }
        // Returning false leaves the event unconsumed, so the edit text still handles the touch
        // itself.
        return false;
    }
}
