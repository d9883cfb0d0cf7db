package app.mlite;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;

import com.ralteria.mlite.mediaedit.brushtool.view.BrushToolControlLayout;
import com.ralteria.mlite.mediaedit.brushtool.view.BrushView;

/** The brush over the photo: strokes are drawn on the view and painted into the photo when the user leaves the brush. */
public final class BrushToolLayer extends MediaEditorLayer {
    public final BrushToolController controller;

    public BrushToolLayer(BrushToolController controller, BrushView view) {
        super(view, MediaEditorState.MODE_BRUSH);
        this.controller = controller;
        controller.strokeWidth = 6 * view.getResources().getDisplayMetrics().density;
        view.controller = controller;
    }

    @Override
    public void setControlLayout(View controlLayout) {
        super.setControlLayout(controlLayout);
        if (controlLayout instanceof BrushToolControlLayout) {
            ((BrushToolControlLayout) controlLayout).controller = this.controller;
        }
    }

    @Override
    public void onHide(MediaEditorController editor) {
        if (this.controller.isEmpty() || editor.bitmap == null) {
            return;
        }
        // The strokes lie over the photo as it is shown; map them back onto its pixels.
        Matrix toPhoto = new Matrix();
        editor.imageView.getImageMatrix().invert(toPhoto);
        Canvas canvas = new Canvas(editor.bitmap);
        canvas.concat(toPhoto);
        this.controller.draw(canvas);
        this.controller.clear();
        this.view.invalidate();
        editor.onBitmapEdited(editor.bitmap);
    }
}
