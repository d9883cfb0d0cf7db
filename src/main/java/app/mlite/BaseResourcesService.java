/*
 * Base service whose subclasses all get resources from the shared ResourcesHolder, since
 * getResources is final and cannot be overridden.
 */
package app.mlite;

import android.app.Service;
import android.content.res.Resources;

public abstract class BaseResourcesService extends Service {
    public final ServiceState helper = new ServiceState();

    @Override
    public final Resources getResources() {
        return ResourcesHolder.get();
    }
}
