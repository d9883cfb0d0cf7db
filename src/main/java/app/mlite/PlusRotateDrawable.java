package app.mlite;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

/**
 * The composer's plus icon, drawn turned by {@link #rotation} degrees about its centre (45 turns
 * the plus into a cross while the drawer is open). Its one layer has id 0.
 */
public final class PlusRotateDrawable extends LayerDrawable {
    public float rotation;

    public PlusRotateDrawable() {
        super(new Drawable[]{new ColorDrawable(Color.TRANSPARENT)});
        setId(0, 0);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int save = canvas.save();
        canvas.rotate(rotation, bounds.exactCenterX(), bounds.exactCenterY());
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
