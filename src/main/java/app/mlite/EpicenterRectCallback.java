/*
 * Supplies a fixed rectangle as a framework Transition's epicenter, and returns null when that
 * rectangle is null or empty.
 */
package app.mlite;

import android.graphics.Rect;
import android.transition.Transition;

public final class EpicenterRectCallback extends Transition.EpicenterCallback {

    public final TransitionOwner owner;
    public final Rect epicenterRect;

    public EpicenterRectCallback(TransitionOwner owner, Rect rect) {
        this.owner = owner;
        this.epicenterRect = rect;
    }

    @Override
    public final Rect onGetEpicenter(Transition transition) {
        Rect rect = this.epicenterRect;
        // For example, Rect(10, 10, 10, 50) has zero width, counts as empty, and yields null.
        if (rect != null && !rect.isEmpty()) {
            return this.epicenterRect;
        }
        return null;
    }
}
