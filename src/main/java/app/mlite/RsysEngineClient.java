/*
 * Adapts the RsysClient calls to the CallClient engine given at construction: call starts and
 * incoming signaling messages go straight to the engine.
 */
package app.mlite;

import com.facebook.rsys.client.CallClient;
import com.facebook.rsys.transport.gen.SignalingMessage;
import com.ralteria.mlite.rtc.rsys.rsysclient.RsysClient;

/** The rsys client of this build: starts calls and passes signaling to the call engine. */
public final class RsysEngineClient extends RsysClient {
    public final CallClient engine;

    public RsysEngineClient(CallClient engine) {
        this.engine = engine;
    }

    @Override
    public void startCall(String threadId, String callerId, boolean isCallerVideoEnabled, String startCallMessageId) {
        engine.startCall(threadId, callerId, isCallerVideoEnabled, startCallMessageId);
    }

    @Override
    public void onMessageReceived(SignalingMessage signalingMessage) {
        engine.onMessageReceived(signalingMessage);
    }

    /**
     * Invalidating the client ends the engine's call.
     */
    @Override
    public void invalidate() {
        engine.endCall();
    }
}
