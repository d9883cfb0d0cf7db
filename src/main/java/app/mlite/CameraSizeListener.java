/*
 * Implements FocusCallback for a LiteCamera but ignores every focus result and point it receives.
 */
package app.mlite;

import android.graphics.Point;

public final class CameraSizeListener implements FocusCallback {
    public final LiteCamera camera;

    public CameraSizeListener(LiteCamera liteCamera) {
        this.camera = liteCamera;
    }

    @Override // X.FocusCallback
    public final void onFocusResult(Integer num, Point point) {
    }
}
