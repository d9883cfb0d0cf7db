package app.mlite;

import android.view.SurfaceView;

import org.webrtc.SurfaceViewRenderer;

/** Which renderer shows a participant's video, and which view shows the local preview. */
public final class RenderRequest {
    public final String participantId;
    public final SurfaceViewRenderer renderer;
    public final SurfaceView surfaceView;

    public RenderRequest(String participantId, SurfaceViewRenderer renderer, SurfaceView surfaceView) {
        this.participantId = participantId;
        this.renderer = renderer;
        this.surfaceView = surfaceView;
    }
}
