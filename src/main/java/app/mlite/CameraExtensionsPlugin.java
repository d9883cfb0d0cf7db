package app.mlite;

import android.content.Context;
import android.view.ViewGroup;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/**
 * The plugin of mlite.camera.cameraextensions.CameraExtensionsInterfaceSpec as ExperienceRegistry
 * builds it: the implementation id and the arguments that the registry passes.
 */
public final class CameraExtensionsPlugin {
    public final String id;
    public final Context context;
    public final SettingsNavigator settingsNavigator;
    public final ThreadKey threadKey;
    public final ViewGroup container;
    public final String text;

    public CameraExtensionsPlugin(String id, Context context, SettingsNavigator settingsNavigator, ThreadKey threadKey, ViewGroup container, String text) {
        this.id = id;
        this.context = context;
        this.settingsNavigator = settingsNavigator;
        this.threadKey = threadKey;
        this.container = container;
        this.text = text;
    }
}
