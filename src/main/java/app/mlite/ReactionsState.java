package app.mlite;

/** Whether a reactions sheet is shown (started and not hidden); the host's listener hears of changes. */
public final class ReactionsState {
    public final ReactionsAgent host;
    public boolean started;
    public boolean visible;

    public ReactionsState(ReactionsAgent host) {
        this.host = host;
    }

    public static void refresh(ReactionsState state) {
        ReactionsAgent host = state.host;
        host.pendingRefresh = false;
        boolean visible = state.started && !host.fragment.isHidden();
        if (visible != state.visible) {
            state.visible = visible;
            if (host.callbacks != null) {
                host.callbacks.onChanged();
            }
        }
    }
}
