/*
 * Handles preference clicks for a NotificationSettingsFragment. Only the "manage_notifications"
 * key is acted on: it opens the system notification settings for this app's package through a
 * shared IntentLauncher, which is built on first use inside the registry.
 */
package app.mlite;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.ralteria.mlite.notify.view.settings.NotificationSettingsFragment;

import java.util.List;

public final class PreferenceClickListener implements PreferenceClickCallback {
    public final NotificationSettingsFragment fragment;

    public PreferenceClickListener(NotificationSettingsFragment notificationSettingsFragment) {
        this.fragment = notificationSettingsFragment;
    }

    @Override
    public final void onClick(String str) {
        // The hash check only filters; equals decides. A null key would throw from hashCode.
        if (str.hashCode() == -420925554 && str.equals("manage_notifications")) {
            SettingsNavigator settingsNavigator = this.fragment.settingsNavigator;
            Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
            Context context = settingsNavigator.context;
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
            LauncherRegistry registry = Launchers.registry;
            IntentLauncher launcher;
            // The launcher and its config are created lazily on first use
            synchronized (registry) {
                launcher = registry.launcher;
                if (launcher == null) {
                    LaunchConfig launchConfig = registry.launchConfig;
                    if (launchConfig == null) {
                        // The default rule, reporter and policy are used only when no config was
                        // set before.
                        launchConfig = new LaunchConfig(LauncherRegistry.defaultRule, LauncherRegistry.defaultReporter, LauncherRegistry.defaultPolicy);
                        registry.launchConfig = launchConfig;
                    }
                    List list = registry.launchFilters;
                    launcher = new IntentLauncher(launchConfig, list);
                    registry.launcher = launcher;
                }
            }
            // Launching happens outside the lock, so a slow start does not block other users of
            // the registry.
            try {
                launcher.launch(intent, context);
            } catch (ActivityNotFoundException e) {
                // A device with no matching settings screen only logs a warning, and the click
                // does nothing more.
                Logger.warn("PreferenceClickListener", e, "No app handles the row's intent");
            }
        }
    }
}
