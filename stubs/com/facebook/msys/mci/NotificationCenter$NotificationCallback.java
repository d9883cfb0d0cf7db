// Stand-in for outside code (msys): receives a notification posted to a notification center.
package com.facebook.msys.mci;

import java.util.Map;

public interface NotificationCenter$NotificationCallback {
    void onNewNotification(String name, Object object, Map userInfo);
}
