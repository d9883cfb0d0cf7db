// Stand-in for outside code (rsys): the engine side of video rendering; it keeps which renderer shows which participant's stream (no video flows here).
package com.facebook.rsys.videorender.gen;

import org.webrtc.SurfaceViewRenderer;

import java.util.HashMap;
import java.util.Map;

public class VideoRenderApi {
    private final Map<String, SurfaceViewRenderer> targets = new HashMap<>();

    public synchronized void setRenderTarget(String participantId, SurfaceViewRenderer renderer, int streamType) {
        targets.put(participantId + "/" + streamType, renderer);
    }

    public synchronized void removeRenderTarget(String participantId, SurfaceViewRenderer renderer, int streamType) {
        targets.remove(participantId + "/" + streamType, renderer);
    }
}
