package app.mlite;

import android.app.Application;

/**
 * What the crash upload on start needs: the app, its crash handler and buffers, and the store
 * that remembers upload state across launches.
 */
public final class CrashUploadContext {
    public final Application context;
    public final CrashHandler crashHandler;
    public final CrashConfig crashStore;
    public final ConfigStore configStore;

    public CrashUploadContext(Application context, CrashHandler crashHandler, CrashConfig crashStore,
            ConfigStore configStore) {
        this.context = context;
        this.crashHandler = crashHandler;
        this.crashStore = crashStore;
        this.configStore = configStore;
    }
}
