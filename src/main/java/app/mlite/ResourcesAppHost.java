package app.mlite;

import android.content.Context;
import android.content.res.Resources;

/**
 * A host that only serves the framework's resources and runs no start-up work; used in processes
 * other than the app's main one.
 */
public final class ResourcesAppHost implements AppHost {
    public final Resources resources;

    public ResourcesAppHost(Resources resources) {
        this.resources = resources;
    }

    @Override
    public void initialize(Context context, long startTime) {
    }

    @Override
    public Resources getResources() {
        return resources;
    }

    @Override
    public void onPostLogout() {
    }
}
