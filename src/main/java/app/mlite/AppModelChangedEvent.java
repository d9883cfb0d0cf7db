package app.mlite;

/** Posted on the main bus when the call's app model changes. */
public final class AppModelChangedEvent implements Event, Labeled {
    public final AppModel appModel;

    public AppModelChangedEvent(AppModel appModel) {
        this.appModel = appModel;
    }
}
