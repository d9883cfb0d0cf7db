// Stand-in for outside code (msys): identifies one observer registration in a notification center.
package com.facebook.msys.util;

public final class NotificationScope {
}
