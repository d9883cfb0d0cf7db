package app.mlite;

/**
 * The composer focus implementations over the composer text field. Greedy focus keeps the field
 * focused whenever the composer shows; it is switched on by the "greedy_composer_focus" setting of
 * the composer_feature_flags store. Default focus (focus on touch) applies otherwise.
 */
public final class ComposerFocusState {
    public final ExperienceTracer tracer = GlobalPartLoggerProvider.getGlobalPartInterfaceLogger();
    public final ComposerFocusHost focusController;
    /** Read once, on the first check. */
    public Boolean greedy;

    public ComposerFocusState(ComposerFocusHost focusController) {
        this.focusController = focusController;
    }

    public static boolean isGreedyFocus(ComposerFocusState state) {
        if (state.greedy == null) {
            state.greedy = SharedPrefsProvider.getStore("composer_feature_flags").getBoolean("greedy_composer_focus", false);
        }
        return state.greedy;
    }

    public static boolean isDefaultFocus(ComposerFocusState state) {
        return !isGreedyFocus(state);
    }
}
