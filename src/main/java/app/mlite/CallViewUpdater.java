/*
 * Event-bus task that rebinds the holder's call banner with the app model from each event, which
 * it expects to be an AppModelChangedEvent.
 */
package app.mlite;

public final class CallViewUpdater implements JobTask {
    public final CallViewHolder holder;

    public CallViewUpdater(CallViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onEvent(Labeled event) {
        AppModel model = ((AppModelChangedEvent) event).appModel;
        CallViewHelper.bindCallView(model, holder);
    }
}
