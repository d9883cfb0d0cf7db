/*
 * Java handle for a client implemented in native code. hashCode, the equality test and each
 * RsysClient operation are native methods, and the NativeHolder passed to the constructor is kept
 * in a final field.
 */
package com.ralteria.mlite.rtc.rsys.rsysclient;

import com.facebook.rsys.transport.gen.SignalingMessage;
import com.facebook.simplejni.NativeHolder;

public final class RsysClient$CProxy extends RsysClient {
    public final NativeHolder mNativeHolder;

    public RsysClient$CProxy(NativeHolder nativeHolder) {
        mNativeHolder = nativeHolder;
    }

    public native int hashCode();

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any argument that is not an RsysClient, including null, is rejected in Java before the
        // native comparison runs.
        return (other != null && other instanceof RsysClient) && nativeEquals(other);
    }

    private native boolean nativeEquals(Object other);

    public native void startCall(String threadId, String callerId, boolean isCallerVideoEnabled, String startCallMessageId);

    public native void onMessageReceived(SignalingMessage signalingMessage);

    public native void invalidate();
}
