// Stand-in for outside code (rsys): sizes the call's local preview view to the aspect ratio (width / height) of the camera frames.
package com.facebook.rsys.litecamera;

import android.view.SurfaceView;
import android.view.ViewGroup;

import app.mlite.PreviewState;

public final class LiteCameraProxy$PreviewFrameListenerImpl$1 implements Runnable {
    private final PreviewState state;
    private final double aspectRatio;

    public LiteCameraProxy$PreviewFrameListenerImpl$1(PreviewState state, double aspectRatio) {
        this.state = state;
        this.aspectRatio = aspectRatio;
    }

    @Override
    public void run() {
        SurfaceView view = this.state.proxy.previewView;
        ViewGroup.LayoutParams params = view == null ? null : view.getLayoutParams();
        if (params == null || view.getWidth() <= 0 || this.aspectRatio <= 0) {
            return;
        }
        params.height = (int) Math.round(view.getWidth() / this.aspectRatio);
        view.setLayoutParams(params);
    }
}
