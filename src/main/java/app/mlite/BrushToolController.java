package app.mlite;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

/** The strokes drawn with the media editor's brush (in view coordinates), and the brush's colour and width. */
public final class BrushToolController {
    public static final int[] COLORS = {Color.WHITE, Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE};

    public final List<Path> paths = new ArrayList<>();
    public final List<Paint> paints = new ArrayList<>();
    public int color = Color.WHITE;
    public float strokeWidth = 12f;

    /** Adds to the stroke under the finger: a new stroke on down, a line on each move. */
    public void onTouch(int action, float x, float y) {
        if (action == MotionEvent.ACTION_DOWN) {
            Path path = new Path();
            path.moveTo(x, y);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setColor(this.color);
            paint.setStrokeWidth(this.strokeWidth);
            this.paths.add(path);
            this.paints.add(paint);
        } else if ((action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) && !this.paths.isEmpty()) {
            this.paths.get(this.paths.size() - 1).lineTo(x, y);
        }
    }

    public void draw(Canvas canvas) {
        for (int i = 0; i < this.paths.size(); i++) {
            canvas.drawPath(this.paths.get(i), this.paints.get(i));
        }
    }

    public boolean isEmpty() {
        return this.paths.isEmpty();
    }

    public void clear() {
        this.paths.clear();
        this.paints.clear();
    }
}
