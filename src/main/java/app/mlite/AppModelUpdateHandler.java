package app.mlite;

import android.content.Context;

/**
 * Keeps the models the call engine reports: the call model (and the active call it belongs to)
 * and the app model.
 */
public final class AppModelUpdateHandler {
    public final Context context;
    public final CallStateFormatter callStateFormatter = new CallStateFormatter();
    public volatile CallModel model;
    public volatile ActiveCall activeCall;
    public volatile AppModel appModel;
    /** The latest request for the app model; answered at once when a model exists. */
    public volatile AppModelUpdate pendingUpdate;

    public AppModelUpdateHandler(Context context) {
        this.context = context;
    }
}
