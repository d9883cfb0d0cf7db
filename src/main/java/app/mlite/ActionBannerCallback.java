package app.mlite;

/** Loader callbacks that show the action banner when the thread's capabilities allow it. */
public final class ActionBannerCallback extends CursorLoaderCallbacks {
    public final ActionBannerHost host;

    public ActionBannerCallback(ActionBannerHost host) {
        this.host = host;
    }
}
