package app.mlite;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;

/**
 * The preview side of a camera: the surfaces that frames go to, and the events of the preview
 * view (rotation, state, texture size and updates).
 */
public interface CameraLifecycle {
    RenderTarget getPrimaryTarget();

    RenderTarget getSecondaryTarget();

    VideoRecorder getConfig();

    boolean usesTextureView();

    void onRotationChanged(int rotation);

    void onStateChanged(int state);

    void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height);

    void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture);

    FrameReader getFrameReader();

    PreviewTransform getPreviewTransform();

    /** The texture that preview frames of the given sizes and rotation go to; may wait for it. */
    SurfaceTexture acquireSurfaceTexture(int previewWidth, int previewHeight, int viewWidth, int viewHeight, int rotation, int facing, int format);

    SurfaceTexture getSurfaceTexture();

    SurfaceHolder getSurfaceHolder();
}
