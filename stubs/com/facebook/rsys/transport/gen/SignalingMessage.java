// Stand-in for outside code (rsys): one call-signaling message as the transport carries it.
package com.facebook.rsys.transport.gen;

public final class SignalingMessage {
    public final int msgType;
    public final int trafficType;
    public final byte[] data;

    public SignalingMessage(int msgType, int trafficType, byte[] data) {
        this.msgType = msgType;
        this.trafficType = trafficType;
        this.data = data;
    }
}
