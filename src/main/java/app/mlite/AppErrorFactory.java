/*
 * Keeps a context and, on each create call, builds a new app error detector over the config's
 * report files and collector manager.
 */
package app.mlite;

import android.content.Context;

/** Makes the app error collector. */
public final class AppErrorFactory implements ComponentFactory {
    public final Context context;

    public AppErrorFactory(Context context) {
        this.context = context;
    }

    @Override
    public Object create(LacrimaConfig lacrimaConfig) {
        return new AppErrorDetector(lacrimaConfig.getFiles(), lacrimaConfig.getCollectorManager(), context);
    }
}
