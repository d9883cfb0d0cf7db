/*
 * Wraps a BaseActivityLifecycleInterface plugin, obtained from PluginInterfaceFactory, in a holder
 * that exposes it through one final field.
 */
package app.mlite;

import android.app.Activity;

public final class BaseActivityLifecycleHolder {
    public final BaseActivityLifecycleInterface plugin;

    public BaseActivityLifecycleHolder(BaseActivityLifecycleInterface plugin) {
        this.plugin = plugin;
    }

    /**
     * Asks PluginInterfaceFactory for the BaseActivityLifecycle plugin, passing the activity and
     * true as its arguments. A result that is not a BaseActivityLifecycleInterface throws
     * ClassCastException.
     */
    public static BaseActivityLifecycleHolder create(Activity activity) {
        return new BaseActivityLifecycleHolder(
                (BaseActivityLifecycleInterface) PluginInterfaceFactory.createPluginForInterface(
                        "com_facebook_mlite_coreui_plugins_interfaces_baseactivitylifecycle_BaseActivityLifecycleInterfaceSpec",
                        "BaseActivityLifecycle",
                        new Object[]{activity, true}));
    }
}
