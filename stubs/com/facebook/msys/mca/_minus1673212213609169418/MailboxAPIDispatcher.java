// Stand-in for outside code (msys): runs the mailbox's analytics-logging operations on its queue. Op 18 logs the engine's function profile data (the stand-in engine collects none) and posts its done notification; op 19 flushes the engine's pending analytics (none here).
package com.facebook.msys.mca._minus1673212213609169418;

import com.facebook.msys.mca.Mailbox;
import com.facebook.msys.util.NotificationScope;

import java.util.Collections;

public final class MailboxAPIDispatcher {
    public static final int OP_LOG_FUNCTION_PROFILE_DATA = 18;
    public static final int OP_FLUSH_ANALYTICS = 19;

    private MailboxAPIDispatcher() {
    }

    public static void dispatchVOO(int op, Mailbox mailbox, NotificationScope scope) {
        if (op != OP_LOG_FUNCTION_PROFILE_DATA) {
            throw new IllegalArgumentException("Unknown mailbox analytics operation " + op);
        }
        mailbox.execute(() -> mailbox.mNotificationCenterCallbackManager.post(
                "MCAMailboxAnalyticsLoggingDidLogFunctionProfileDataNotification", scope,
                Collections.singletonMap("MCAMailboxAnalyticsLoggingLogFunctionProfileDataSuccessUserInfoKey", Boolean.TRUE)));
    }

    public static void dispatchVO(int op, Mailbox mailbox, Runnable done) {
        if (op != OP_FLUSH_ANALYTICS) {
            throw new IllegalArgumentException("Unknown mailbox analytics operation " + op);
        }
        mailbox.execute(done);
    }
}
