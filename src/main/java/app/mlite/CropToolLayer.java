/*
 * Shows the crop tool in the media editor: a frame layout stacks the photo under a CropOverlayView
 * bound to the crop controller. Each time the editor shows the layer, it takes the editor's
 * current photo and puts the frame back around all of it. The bar's leading button cancels and its
 * trailing one crops the photo to the frame, both through cropListener, which must be set before
 * either is tapped.
 */
package app.mlite;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralteria.mlite.mediaedit.croptool.view.CropOverlayView;
import com.ralteria.mlite.mediaedit.croptool.view.CropToolControlLayout;

/** The crop tool over the photo: the photo with a frame to drag; its bar cancels or crops to the frame. */
public final class CropToolLayer extends MediaEditorLayer {
    public final CropToolController controller;
    public final ImageView imageView;
    public Bitmap bitmap;
    public CropResultListener cropListener;

    public CropToolLayer(CropToolController controller, ImageView imageView, Bitmap bitmap) {
        super(new FrameLayout(imageView.getContext()), MediaEditorState.MODE_CROP);
        this.controller = controller;
        this.imageView = imageView;
        this.bitmap = bitmap;
        // Fit-centre scaling keeps the whole photo in view under the overlay.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        FrameLayout frame = (FrameLayout) this.view;
        frame.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frame.addView(new CropOverlayView(imageView.getContext(), controller, imageView),
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setControlLayout(View controlLayout) {
        super.setControlLayout(controlLayout);
        // Only a CropToolControlLayout gets its buttons wired; any other bar is kept without
        // handlers.
        if (controlLayout instanceof CropToolControlLayout) {
            CropToolControlLayoutBinding binding = ((CropToolControlLayout) controlLayout).binding;
            binding.leadingImage.setOnClickListener(v -> this.cropListener.onCancelled());
            binding.trailingImage.setOnClickListener(v -> this.cropListener.onCropped(this.controller.crop(this.bitmap)));
        }
    }

    @Override
    public void onShow(MediaEditorController editor) {
        // The photo may have been edited since the layer was built.
        if (editor.bitmap != null) {
            this.bitmap = editor.bitmap;
        }
        this.imageView.setImageBitmap(this.bitmap);
        // The reset follows the bitmap change so the frame spans the photo now shown.
        this.controller.reset(this.bitmap);
        this.view.invalidate();
    }
}
