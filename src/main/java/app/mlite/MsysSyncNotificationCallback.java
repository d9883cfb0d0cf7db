/*
 * Responds to msys notifications by scheduling a refresh of message notifications through the
 * shared notification manager. A notification that carries a change map is acted on only if its
 * changed stored procedures include the message list one, while one with no map is always acted
 * on. The work runs inside a trace section that is closed on both the normal and the throwing
 * path.
 */
package app.mlite;

import com.facebook.msys.mci.NotificationCenter$NotificationCallback;
import com.ralteria.mlite.notify.MLiteMessageNotificationManager;
import com.ralteria.mlite.notify.MLiteMessageNotificationManager$3;

import java.util.Map;
import java.util.Set;

public final class MsysSyncNotificationCallback implements NotificationCenter$NotificationCallback {
    @Override
    public final void onNewNotification(String str, Object obj, Map map) {
        // Only react when the message list procedure is among the changed ones.
        if (map != null) {
            // The code expects this key whenever a map is present; if the set is missing,
            // iterating it throws.
            Set<String> set = (Set) map.get("MCDNotificationKeyChangedStoredProcedures");
            boolean z = false;
            for (String s : set) {
                if (s.equals("android_mlite_message_list")) {
                    z = true;
                    break;
                }
            }
            if (!z) {
                return;
            }
        }
        LacrimaTrace.beginSection("NotifyHooks.onMsysSyncCompletion", 1002439332);
        try {
            MLiteMessageNotificationManager mLiteMessageNotificationManager = MLiteMessageNotificationManager.instance;
            // Queues the manager's task on its executor first, then requests a forced update
            // tagged msys_sync_completion.
            mLiteMessageNotificationManager.executor.execute(new MLiteMessageNotificationManager$3(mLiteMessageNotificationManager));
            mLiteMessageNotificationManager.requestNotificationUpdate(true, "msys_sync_completion");
        } catch (Throwable th) {
            LacrimaTrace.endSection(359120271);
            throw th;
        }
        LacrimaTrace.endSection(165778169);
    }
}
