package app.mlite;

import android.os.Bundle;

/** Answer to a zero-rating interstitial: on confirm the use is counted and the action runs. */
public final class InterstitialConfirmCallback implements ConfirmationCallback {
    public final String feature;
    public final Runnable action;

    public InterstitialConfirmCallback(String feature, Runnable action) {
        this.feature = feature;
        this.action = action;
    }

    @Override
    public void onConfirm(int dialogId, Bundle extras) {
        ZeroFeatureVisibility.recordFeatureUseAsync(feature);
        action.run();
    }

    @Override
    public void onCancel(int dialogId, Bundle extras) {
    }
}
