/*
 * Finishes the wrapped activity whenever any event arrives, ignoring the event itself; the
 * activity is fixed when the listener is built.
 */
package app.mlite;

import com.ralteria.mlite.coreui.base.MLiteBaseActivity;

public final class ActivityFinishListener implements JobTask {
    public final MLiteBaseActivity activity;

    public ActivityFinishListener(MLiteBaseActivity mLiteBaseActivity) {
        this.activity = mLiteBaseActivity;
    }

    @Override
    public final void onEvent(Labeled labeled) {
        this.activity.finish();
    }
}
