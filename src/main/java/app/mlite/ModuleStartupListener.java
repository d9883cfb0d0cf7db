/*
 * Returns the module startup listeners. The sync and notification listeners are added only when
 * the employee check is enabled; otherwise the list is empty.
 */
package app.mlite;

import java.util.ArrayList;
import java.util.List;

public final class ModuleStartupListener implements StartupListenerProvider {
    @Override
    public final Object get() {
        List<Object> startupListeners = new ArrayList<>(0);
        if (EmployeeChecker.getInstance().isEnabled()) {
            startupListeners.add(new SyncStartupListener());
            startupListeners.add(new NotificationStartupListener());
        }
        return startupListeners;
    }
}
