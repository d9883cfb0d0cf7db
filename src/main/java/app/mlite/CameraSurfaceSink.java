package app.mlite;

import android.view.SurfaceView;

/** Where the local camera preview is drawn during a call. */
public final class CameraSurfaceSink {
    public volatile SurfaceView renderView;

    public void setRenderView(SurfaceView view) {
        this.renderView = view;
    }
}
