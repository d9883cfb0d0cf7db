package app.mlite;

/**
 * The inline composer's selection state over its bar. mode is what the composer shows: 0 nothing
 * open, 1 the text input, 2 the input with the entry buttons hidden, 3 a drawer, which then shows
 * pendingType (0 the plus drawer, 1 stickers). lastEntryType is the mode to go back to when the
 * drawer closes.
 */
public final class ComposerState {
    public final ComposerBar composerBar;
    public final ComposerFocusHandler focusHandler;
    public final ComposerInputBinder inputBinder;
    public int mode;
    public int pendingType;
    public int lastEntryType;

    public ComposerState(ComposerBar composerBar, ComposerFocusHandler focusHandler, ComposerInputBinder inputBinder) {
        this.composerBar = composerBar;
        this.focusHandler = focusHandler;
        this.inputBinder = inputBinder;
    }

    /** Goes to the mode; entering the drawer remembers the mode to return to. */
    public static void transition(ComposerState state, int nextMode) {
        if (state.mode == nextMode) {
            return;
        }
        if (nextMode == 3) {
            state.lastEntryType = state.mode;
            // The plus drawer marks the plus button, stickers their own button.
            state.composerBar.setEntryType(state.pendingType == 1 ? 3 : 8);
        } else {
            state.composerBar.setEntryType(0);
        }
        state.mode = nextMode;
    }

    /** Closes an open drawer, back to the mode it was opened from. */
    public void clearSelection() {
        if (mode == 3) {
            transition(this, lastEntryType);
        }
    }

    /** The text field took the focus: an open drawer closes into that mode. */
    public static void updateFocus(ComposerState state, int focusMode) {
        transition(state, focusMode);
    }

    /** Puts the composer back to the mode, e.g. 0 when it is hidden; nothing is left to return to. */
    public static void reset(ComposerState state, int mode) {
        transition(state, mode);
        state.lastEntryType = mode;
        state.composerBar.setEntryType(0);
    }
}
