package app.mlite;

import android.content.Context;
import android.view.SurfaceView;

/**
 * A preview view shown on a SurfaceView; its surface follows the view's SurfaceHolder
 * (VideoSurfaceHolderCallback).
 */
public final class VideoSurfaceController extends SurfacePreviewBase {
    public VideoSurfaceController(Context context) {
        super(context);
    }

    @Override
    public void setSurfaceView(SurfaceView surfaceView) {
        attachPreview(surfaceView);
        surfaceView.getHolder().addCallback(new VideoSurfaceHolderCallback(this));
    }

    /** Tells every listener the surface's new size. */
    public static void notifySizeChanged(VideoSurfaceController controller, PreviewSurface surface, int width, int height) {
        for (int i = 0; i < controller.host.listeners.size(); i++) {
            controller.host.listeners.get(i).onSurfaceSizeChanged(surface, width, height);
        }
    }
}
