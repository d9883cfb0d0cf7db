package app.mlite;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Takes CONFIGURATION_CHANGED: the shared resources follow the new configuration (locale, font
 * scale, screen).
 */
public final class ConfigChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.info("ConfigChangeReceiver", "Configuration changed");
        ResourcesHolder.onConfigurationChanged(context);
    }
}
