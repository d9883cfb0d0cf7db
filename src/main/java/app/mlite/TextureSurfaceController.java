package app.mlite;

import android.content.Context;
import android.view.SurfaceView;
import android.view.TextureView;

/**
 * A preview view shown on its own TextureView; its surface follows the view's SurfaceTexture
 * (VideoTextureListener).
 */
public final class TextureSurfaceController extends SurfacePreviewBase {
    public final TextureView textureView;

    public TextureSurfaceController(Context context) {
        super(context);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(new VideoTextureListener(this));
        attachPreview(textureView);
    }

    /** This preview always shows its TextureView. */
    @Override
    public void setSurfaceView(SurfaceView surfaceView) {
        throw new UnsupportedOperationException("TextureSurfaceController shows its own TextureView");
    }
}
