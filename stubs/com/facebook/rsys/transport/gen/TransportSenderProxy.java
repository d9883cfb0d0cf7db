// Stand-in for outside code (rsys): the platform callback type that the call engine is created with; the engine sends its signaling messages through it.
package com.facebook.rsys.transport.gen;

public abstract class TransportSenderProxy {
    public abstract void sendMessage(SignalingMessage message);
}
