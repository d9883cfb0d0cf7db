/*
 * Receives frames from a WebRTC EglRenderer; each frame only fetches the call controller and
 * discards the result.
 */
package app.mlite;

import android.graphics.Bitmap;

import org.webrtc.EglRenderer;

public final class RendererFrameListener implements EglRenderer.FrameListener {
    @Override // org.webrtc.EglRenderer$FrameListener
    public final void onFrame(Bitmap bitmap) {
        CallManager.getController();
    }
}
