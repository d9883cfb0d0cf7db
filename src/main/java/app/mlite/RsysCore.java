package app.mlite;

/** The app-side state of the call engine: the handler of the models it reports. */
public final class RsysCore {
    public final AppModelUpdateHandler mAppModelUpdateHandler;

    public RsysCore(AppModelUpdateHandler appModelUpdateHandler) {
        this.mAppModelUpdateHandler = appModelUpdateHandler;
    }
}
