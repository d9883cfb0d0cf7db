/*
 * Tracks whether an activity's toolbar and secondary view should be shown and applies that to the
 * current views holder. Callers flip the shared hidden flag through hideChrome or showChrome, and
 * each call pushes the flag onto the views at once. Subclasses can react to the content view
 * through the empty onContentView hook.
 */
package app.mlite;

import android.app.Activity;
import android.view.View;

public abstract class ActivityChromeController {
    public boolean hidden;
    public final Activity mActivity;
    public ChromeViewsHolder toolbarState;

    /**
     * Window.requestFeature has to run before the activity sets its content view, so this must be
     * called early in the activity's setup.
     */
    public void enterFullscreen() {
        this.mActivity.getWindow().requestFeature(1);
        WindowFlags.setFlag(this.mActivity.getWindow(), 1024, true);
    }

    public void hideChrome() {
        this.hidden = true;
        updateToolbarVisibility();
    }

    public void showChrome() {
        this.hidden = false;
        updateToolbarVisibility();
    }

    public ActivityChromeController(Activity activity) {
        this.mActivity = activity;
    }

    public void onContentView(View view) {
    }

    /**
     * Storing a holder does not apply the current hidden flag; the views only catch up on the next
     * hideChrome or showChrome call.
     */
    public void setToolbarState(ChromeViewsHolder state) {
        this.toolbarState = state;
    }

    /**
     * Does nothing while no holder is set. In the hidden case the toolbar and the secondary view
     * are given different visibility values, and in the shown case both get the same one.
     */
    public final void updateToolbarVisibility() {
        ChromeViewsHolder state = this.toolbarState;
        if (state != null) {
            if (this.hidden) {
                state.views.toolbar.setVisibility(4);
                state.views.secondaryView.setVisibility(8);
                return;
            }
            state.views.toolbar.setVisibility(0);
            state.views.secondaryView.setVisibility(0);
        }
    }
}
