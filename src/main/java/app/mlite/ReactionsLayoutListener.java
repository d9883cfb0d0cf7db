package app.mlite;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.ralteria.mlite.threadview.view.messageaction.MessageActionFragment;

/**
 * Once the reactions panel is laid out, places it above the pressed message (its bounds on screen
 * are the MESSAGE_BOUNDS argument) and reveals the action sheet that waited for it.
 */
public final class ReactionsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MessageActionFragment fragment;
    public final Bundle arguments;
    public final ViewGroup panel;

    public ReactionsLayoutListener(MessageActionFragment fragment, Bundle arguments, ViewGroup panel) {
        this.fragment = fragment;
        this.arguments = arguments;
        this.panel = panel;
    }

    @Override
    public void onGlobalLayout() {
        panel.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        Rect bounds = arguments.getParcelable("MESSAGE_BOUNDS");
        if (bounds != null && fragment.reactionsAnimator != null && panel.getVisibility() == View.VISIBLE) {
            fragment.reactionsAnimator.positionPanel(bounds);
        }
        if (fragment.actionSheet != null && fragment.actionSheet.getVisibility() == View.INVISIBLE) {
            fragment.actionSheet.setVisibility(View.VISIBLE);
        }
    }
}
