package app.mlite;

import androidx.fragment.app.FragmentManager;

import com.ralteria.mlite.threadsettings.view.ThreadSettingsFragment;

public final class ThreadSettingsRefreshListener implements ThreadSettingsRefreshCallback {

    public final ThreadSettingsFragment fragment;

    public ThreadSettingsRefreshListener(ThreadSettingsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Closes the settings screen only while the manager can still change state.
     */
    @Override
    public void refresh() {
        final SettingsNavigator navigator = fragment.navigator;
        if (navigator != null) {
            final FragmentManager fragmentManager = navigator.fragmentManager;
            // Removing a fragment after the state is saved or destroyed would fail, so the request
            // is dropped quietly.
            if (!fragmentManager.isStateSaved() && !fragmentManager.isDestroyed()) {
                navigator.removeFragment("thread_settings_fragment_content_tag", false);
            }
        }
    }
}
