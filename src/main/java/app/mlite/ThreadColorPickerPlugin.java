package app.mlite;

import android.content.Context;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/**
 * The plugin of mlite.threadcustomization.threadcolorpicker.ThreadColorPickerInterfaceSpec as
 * ExperienceRegistry builds it: the implementation id and the arguments that the registry passes.
 */
public final class ThreadColorPickerPlugin {
    public final String id;
    public final Context context;
    public final ComposerCallbacks composerCallbacks;
    public final ThreadKey threadKey;

    public ThreadColorPickerPlugin(String id, Context context, ComposerCallbacks composerCallbacks, ThreadKey threadKey) {
        this.id = id;
        this.context = context;
        this.composerCallbacks = composerCallbacks;
        this.threadKey = threadKey;
    }
}
