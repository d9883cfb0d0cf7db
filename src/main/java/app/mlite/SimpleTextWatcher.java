package app.mlite;

import android.text.Editable;
import android.text.TextWatcher;

/** The base of the composer input's text watcher (ComposerTextWatcher), which holds the text callbacks. */
public abstract class SimpleTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * For the composer's input (ComposerTextWatcher): tells the bar whether there is text to send,
     * which folds the entry buttons away while the user writes, and turns the typing presence on
     * or off with it.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (this instanceof ComposerTextWatcher) {
            ComposerBar bar = ((ComposerTextWatcher) this).bar;
            boolean hasText = s.toString().trim().length() > 0;
            if (bar.hasText != hasText) {
                bar.hasText = hasText;
                bar.setVisibilityMode(hasText ? 2 : 1);
                InlineComposerState state = bar.composerParams.inlineState;
                if (state.inputController != null) {
                    state.inputController.sendControl.setEnabled(hasText);
                }
            }
        }
    }
}
