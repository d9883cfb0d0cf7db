// Stand-in for outside code (rsys): the call engine. No call server exists, so it keeps one call's state and moves it as the app (start, accept, decline, end) and the signaling messages (offer, answer, hang-up) ask, telling its listener and the app's view proxy after each change and writing the call's summary to the call log; its own offer, answer and hang-up go out through the app's transport sender.
package com.facebook.rsys.client;

import com.facebook.rsys.audio.gen.AudioOutput;
import com.facebook.rsys.log.gen.CallSummaryInfo;
import com.facebook.rsys.log.gen.CallSummaryInfo$Builder;
import com.facebook.rsys.log.gen.LogPersistenceProxy;
import com.facebook.rsys.transport.gen.SignalingMessage;
import com.ralteria.mlite.rtc.view.gen.ViewProxy;
import com.facebook.rsys.transport.gen.TransportSenderProxy;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class CallClient {
    /** Call states, as the app's view proxy reads them. */
    public static final int STATE_IDLE = 0;
    public static final int STATE_CALLING = 2;
    public static final int STATE_CONNECTED = 3;
    public static final int STATE_ENDED = 4;
    public static final int STATE_INCOMING = 7;
    public static final int STATE_RINGING = 9;
    /** Connection states: 6 connected, 0 not connected. */
    public static final int CONNECTION_NONE = 0;
    public static final int CONNECTION_CONNECTED = 6;
    /** Signaling message types: an incoming call, the peer answering, the peer hanging up. */
    public static final int MSG_OFFER = 1;
    public static final int MSG_ANSWER = 2;
    public static final int MSG_HANGUP = 3;

    /** One snapshot of the call. */
    public static final class Call {
        public String callId;
        public String threadId;
        public String peerId;
        public int state = STATE_IDLE;
        public int connectionState = CONNECTION_NONE;
        public boolean video;
        public boolean incoming;
        public boolean muted;
        public boolean speakerOn;
        public boolean cameraOn;
        public boolean cameraFront = true;
        public boolean appForegrounded = true;
        public String trigger;
        /** Wall-clock times (ms) of the call's start, connection and end; -1 until they happen. */
        public long createdTime = -1L;
        public long connectedTime = -1L;
        public long endedTime = -1L;
        /** Why the call ended: "hangup", "declined" or "remote_hangup". */
        public String endReason;
        public boolean remoteEnded;

        Call copy() {
            Call c = new Call();
            c.callId = callId;
            c.threadId = threadId;
            c.peerId = peerId;
            c.state = state;
            c.connectionState = connectionState;
            c.video = video;
            c.incoming = incoming;
            c.muted = muted;
            c.speakerOn = speakerOn;
            c.cameraOn = cameraOn;
            c.cameraFront = cameraFront;
            c.appForegrounded = appForegrounded;
            c.trigger = trigger;
            c.createdTime = createdTime;
            c.connectedTime = connectedTime;
            c.endedTime = endedTime;
            c.endReason = endReason;
            c.remoteEnded = remoteEnded;
            return c;
        }
    }

    /** Told of every change of the call. */
    public interface Listener {
        void onCallUpdated(Call call);
    }

    public final String userId;
    private final Listener listener;
    private final ViewProxy view;
    private final LogPersistenceProxy callLog;
    private final TransportSenderProxy transport;
    private Call call = new Call();

    /** The view proxy, if given, gets each call's model; the call log its summary, after each change; the transport sends the engine's signaling. */
    public CallClient(String userId, Listener listener, ViewProxy view, LogPersistenceProxy callLog,
            TransportSenderProxy transport) {
        this.userId = userId;
        this.listener = listener;
        this.view = view;
        this.callLog = callLog;
        this.transport = transport;
    }

    public synchronized Call getCall() {
        return call.copy();
    }

    /**
     * Starts an outgoing call with the app's local call id; it rings at the other end until an
     * answer or hang-up arrives.
     */
    public synchronized void startCall(String callId, String peerId, boolean video, String trigger) {
        call = new Call();
        call.callId = callId != null ? callId : UUID.randomUUID().toString();
        call.threadId = peerId;
        call.peerId = peerId;
        call.trigger = trigger;
        call.createdTime = System.currentTimeMillis();
        call.video = video;
        call.cameraOn = video;
        call.state = STATE_RINGING;
        changed();
        // The offer names the caller, as the other end reads it: "callId|threadId|callerId|video".
        send(MSG_OFFER, call.callId + "|" + call.threadId + "|" + userId + "|" + video);
    }

    /** Takes a message from the signaling transport: "callId|threadId|peerId|video" for an offer. */
    public synchronized void onMessageReceived(SignalingMessage message) {
        String[] parts = new String(message.data, StandardCharsets.UTF_8).split("\\|", -1);
        int msgType = message.msgType;
        // A message from the server's signaling stream (type 0) names its type in its first field.
        if (msgType == 0 && parts.length > 1) {
            msgType = Integer.parseInt(parts[0]);
            parts = java.util.Arrays.copyOfRange(parts, 1, parts.length);
        }
        switch (msgType) {
            case MSG_OFFER:
                if (call.state != STATE_IDLE && call.state != STATE_ENDED) {
                    return;
                }
                call = new Call();
                call.callId = parts[0];
                call.threadId = parts.length > 1 ? parts[1] : parts[0];
                call.peerId = parts.length > 2 ? parts[2] : null;
                call.video = parts.length > 3 && Boolean.parseBoolean(parts[3]);
                call.incoming = true;
                call.createdTime = System.currentTimeMillis();
                call.state = STATE_INCOMING;
                changed();
                break;
            case MSG_ANSWER:
                if (parts[0].equals(call.callId) && call.state == STATE_RINGING) {
                    connect();
                }
                break;
            case MSG_HANGUP:
                if (parts[0].equals(call.callId) && call.state != STATE_ENDED) {
                    call.remoteEnded = true;
                    end("remote_hangup");
                }
                break;
            default:
                break;
        }
    }

    public synchronized void acceptCall(boolean audio, boolean video) {
        if (call.state == STATE_INCOMING) {
            call.cameraOn = video && call.video;
            connect();
            send(MSG_ANSWER, call.callId);
        }
    }

    public synchronized void declineCall() {
        if (call.state == STATE_INCOMING) {
            end("declined");
            send(MSG_HANGUP, call.callId);
        }
    }

    public synchronized void endCall() {
        if (call.state != STATE_IDLE && call.state != STATE_ENDED) {
            end("hangup");
            send(MSG_HANGUP, call.callId);
        }
    }

    /** Forgets an ended call. */
    public synchronized void postCallFinished() {
        if (call.state == STATE_ENDED) {
            call = new Call();
        }
    }

    public synchronized void handleAppForegrounded(boolean foregrounded) {
        call.appForegrounded = foregrounded;
    }

    public synchronized void setMicrophoneEnabled(boolean enabled) {
        call.muted = !enabled;
        changed();
    }

    public synchronized void setAudioOutput(AudioOutput output) {
        call.speakerOn = output == AudioOutput.SPEAKER_AUDIO_OUTPUT;
        changed();
    }

    public synchronized void setCameraEnabled(boolean enabled) {
        call.cameraOn = enabled;
        if (enabled) {
            call.video = true;
        }
        changed();
    }

    public synchronized void switchCamera() {
        call.cameraFront = !call.cameraFront;
        changed();
    }

    private void connect() {
        call.state = STATE_CONNECTED;
        call.connectionState = CONNECTION_CONNECTED;
        call.connectedTime = System.currentTimeMillis();
        changed();
    }

    private void end(String reason) {
        call.state = STATE_ENDED;
        call.connectionState = CONNECTION_NONE;
        call.endedTime = System.currentTimeMillis();
        call.endReason = reason;
        changed();
    }

    private void send(int msgType, String data) {
        if (transport != null) {
            transport.sendMessage(new SignalingMessage(msgType, 4, data.getBytes(StandardCharsets.UTF_8)));
        }
    }

    private void changed() {
        if (callLog != null && call.callId != null) {
            callLog.writeCallSummaryLog(summary(call), call.callId);
        }
        if (listener != null) {
            listener.onCallUpdated(call.copy());
        }
        if (view != null) {
            updateView();
        }
    }

    /**
     * Hands the call's model to the view proxy's onModelUpdate, the callback that the native engine
     * calls. The stand-in connects at once, so a call is never reported as connecting; it names no caller.
     */
    private void updateView() {
        try {
            Method onModelUpdate = view.getClass().getDeclaredMethod("onModelUpdate", String.class, String.class,
                    String.class, int.class, int.class, boolean.class, boolean.class, boolean.class, boolean.class,
                    boolean.class, boolean.class, boolean.class, boolean.class);
            onModelUpdate.setAccessible(true);
            onModelUpdate.invoke(view, call.callId, call.threadId, null, call.state, call.connectionState, call.video,
                    false, call.incoming, false, call.muted, call.speakerOn, false, call.cameraOn);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static CallSummaryInfo summary(Call call) {
        CallSummaryInfo$Builder builder = new CallSummaryInfo$Builder();
        builder.localCallId = call.callId;
        builder.systemTime = System.currentTimeMillis();
        builder.steadyTime = -1L;
        builder.callCreatedTime = call.createdTime;
        builder.callAnsweredTime = call.incoming ? call.connectedTime : -1L;
        builder.callConnectedTime = call.connectedTime;
        builder.callEndedTime = call.endedTime;
        builder.joinableCompleteTime = -1L;
        builder.lastUpdatedTime = builder.systemTime;
        builder.callTrigger = call.trigger;
        builder.isCaller = !call.incoming;
        builder.peerId = call.peerId;
        builder.endCallReason = call.endReason;
        builder.remoteEnded = call.remoteEnded;
        builder.inviteRequestedVideo = call.video;
        builder.isConnectedEnd = call.state == STATE_ENDED && call.connectedTime > 0;
        return new CallSummaryInfo(builder);
    }
}
