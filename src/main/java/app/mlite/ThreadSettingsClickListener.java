/*
 * Handles a click by first logging it through ClickLogger and then calling the fragment's refresh
 * callback, which must be non-null when the click arrives.
 */
package app.mlite;

import android.view.View;

import com.ralteria.mlite.threadsettings.view.ThreadSettingsFragment;

public final class ThreadSettingsClickListener implements View.OnClickListener {

    public final ThreadSettingsFragment fragment;

    public ThreadSettingsClickListener(ThreadSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ClickLogger.logClick(v);
        fragment.refreshCallback.refresh();
    }
}
