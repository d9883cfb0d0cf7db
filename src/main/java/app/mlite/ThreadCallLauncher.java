package app.mlite;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

/**
 * Starts a call from a thread's screens: call type 1 is a voice call and 2 a video call, with the
 * thread's id as the peer. The call starts once the microphone (and for video the camera)
 * permission is granted.
 */
public final class ThreadCallLauncher {
    private ThreadCallLauncher() {
    }

    public static void launch(Context context, FragmentManager fragmentManager, ActionDispatcher dispatcher,
            String peerId, int callType, String trigger) {
        Permission permission = callType == 2 ? CallPermissions.cameraPermissions : CallPermissions.audioPermissions;
        dispatcher.requestPermissions(trigger, permission, new OutgoingCallPermissionListener(context, peerId, callType, trigger));
    }
}
