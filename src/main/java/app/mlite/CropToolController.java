package app.mlite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

/** The crop frame over the photo, in photo pixels: dragging an edge or corner moves it, dragging inside moves the frame. */
public final class CropToolController {
    private static final int LEFT = 1;
    private static final int TOP = 2;
    private static final int RIGHT = 4;
    private static final int BOTTOM = 8;
    private static final int MOVE = 16;

    public final RectF rect = new RectF();
    public int width;
    public int height;
    public int dragged;
    public float lastX;
    public float lastY;

    /** Starts over with the frame around the whole photo. */
    public void reset(Bitmap bitmap) {
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        this.rect.set(0, 0, this.width, this.height);
        this.dragged = 0;
    }

    /** A finger goes down at (x, y); edges within slop of it are taken, else the frame when it is inside. */
    public void startDrag(float x, float y, float slop) {
        RectF r = this.rect;
        boolean alongX = y >= r.top - slop && y <= r.bottom + slop;
        boolean alongY = x >= r.left - slop && x <= r.right + slop;
        int edges = 0;
        if (alongX && Math.abs(x - r.left) <= slop) {
            edges |= LEFT;
        } else if (alongX && Math.abs(x - r.right) <= slop) {
            edges |= RIGHT;
        }
        if (alongY && Math.abs(y - r.top) <= slop) {
            edges |= TOP;
        } else if (alongY && Math.abs(y - r.bottom) <= slop) {
            edges |= BOTTOM;
        }
        this.dragged = edges != 0 ? edges : r.contains(x, y) ? MOVE : 0;
        this.lastX = x;
        this.lastY = y;
    }

    /** The finger moved to (x, y): the taken edges follow, within the photo and no smaller than a tenth of it. */
    public void drag(float x, float y) {
        float dx = x - this.lastX;
        float dy = y - this.lastY;
        this.lastX = x;
        this.lastY = y;
        RectF r = this.rect;
        if (this.dragged == MOVE) {
            r.offset(clamp(dx, -r.left, this.width - r.right), clamp(dy, -r.top, this.height - r.bottom));
            return;
        }
        float minW = Math.max(1, this.width / 10f);
        float minH = Math.max(1, this.height / 10f);
        if ((this.dragged & LEFT) != 0) {
            r.left = clamp(r.left + dx, 0, r.right - minW);
        }
        if ((this.dragged & RIGHT) != 0) {
            r.right = clamp(r.right + dx, r.left + minW, this.width);
        }
        if ((this.dragged & TOP) != 0) {
            r.top = clamp(r.top + dy, 0, r.bottom - minH);
        }
        if ((this.dragged & BOTTOM) != 0) {
            r.bottom = clamp(r.bottom + dy, r.top + minH, this.height);
        }
    }

    /** The part of the photo inside the frame, as a new editable bitmap. */
    public Bitmap crop(Bitmap source) {
        Rect area = new Rect();
        this.rect.round(area);
        Bitmap cropped = Bitmap.createBitmap(Math.max(1, area.width()), Math.max(1, area.height()), Bitmap.Config.ARGB_8888);
        new Canvas(cropped).drawBitmap(source, area, new Rect(0, 0, cropped.getWidth(), cropped.getHeight()), null);
        return cropped;
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
