package app.mlite;

import android.content.Context;
import android.content.res.Resources;

/**
 * The resources the whole app uses (Application, services and activities return them from
 * getResources). Set once by ApplicationInitializer.
 */
public final class ResourcesHolder {
    public static ResourcesHolder instance;

    public final Resources resources;
    public Context context;

    public ResourcesHolder(Resources resources) {
        this.resources = resources;
    }

    /** Binds the holder to the context whose configuration it follows. */
    public static void attach(ResourcesHolder holder, Context context) {
        holder.context = context;
    }

    public static Resources getResources() {
        ResourcesHolder holder = instance;
        return holder != null ? holder.resources : AppContextProvider.get().getResources();
    }

    public static Resources get() {
        return getResources();
    }

    /** Applies the context's new configuration to the shared resources. */
    public static void onConfigurationChanged(Context context) {
        ResourcesHolder holder = instance;
        if (holder != null) {
            Resources current = context.getApplicationContext().getResources();
            holder.resources.updateConfiguration(current.getConfiguration(), current.getDisplayMetrics());
        }
    }
}
