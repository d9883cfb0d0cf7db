/*
 * Immutable holder of a bounding Rect and three Points, each assigned once in the constructor in
 * argument order and exposed as a public final field.
 */
package app.mlite;

import android.graphics.Point;
import android.graphics.Rect;

public final class CameraFaceRegion {
    public final Rect bounds;
    public final Point firstPoint;
    public final Point secondPoint;
    public final Point thirdPoint;

    public CameraFaceRegion(Rect rect, Point point, Point point2, Point point3) {
        this.bounds = rect;
        this.firstPoint = point;
        this.secondPoint = point2;
        this.thirdPoint = point3;
    }
}
