package app.mlite;

import android.content.Context;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/**
 * The entries of a thread's settings overflow menu (change name, change photo): a group has both,
 * a one-to-one thread has neither.
 */
public class OverflowMenuPlugins {
    public final Context context;
    public final ThreadKey threadKey;
    public final PluginTracer tracer = new PluginTracer();

    public OverflowMenuPlugins(Context context, ThreadKey threadKey) {
        this.context = context;
        this.threadKey = threadKey;
    }

    public static boolean hasChangeNameItem(OverflowMenuPlugins plugins) {
        return plugins.threadKey.isGroup();
    }

    public static boolean hasChangePhotoItem(OverflowMenuPlugins plugins) {
        return plugins.threadKey.isGroup();
    }

    public static int getItemCount(OverflowMenuPlugins plugins) {
        return (hasChangeNameItem(plugins) ? 1 : 0) + (hasChangePhotoItem(plugins) ? 1 : 0);
    }
}
