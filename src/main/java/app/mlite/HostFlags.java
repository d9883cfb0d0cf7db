package app.mlite;

import android.app.Application;

/**
 * Decides which host MLiteApplication uses: the full ApplicationInitializer in the app's main
 * process, the resources-only host in any other process of the app.
 */
public final class HostFlags {
    public static final HostFlags instance = new HostFlags();

    private HostFlags() {
    }

    public boolean useResources() {
        String processName = ProcessNameProvider.getProcessName();
        return processName != null && processName.indexOf(':') >= 0;
    }
}
