/*
 * Callback that receives a boxed focus state together with a Point.
 */
package app.mlite;

import android.graphics.Point;

public interface FocusCallback {
    void onFocusResult(Integer focusState, Point focusPoint);
}
