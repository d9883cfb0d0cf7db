/*
 * Abstract call client operations: start a call for a thread and caller with a video flag and
 * message id, accept signaling messages, and invalidate.
 */
package com.ralteria.mlite.rtc.rsys.rsysclient;

import com.facebook.rsys.transport.gen.SignalingMessage;

public abstract class RsysClient {

    public abstract void startCall(
            String threadId,
            String callerId,
            boolean isCallerVideoEnabled,
            String startCallMessageId);
    
    public abstract void onMessageReceived(SignalingMessage signalingMessage);

    public abstract void invalidate();

}
