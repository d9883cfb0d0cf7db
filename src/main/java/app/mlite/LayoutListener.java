package app.mlite;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Hides the header of the full-screen sign-in form while the keyboard takes the lower part of the
 * screen, so the fields stay in view.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final LoginViews views;

    public LayoutListener(LoginViews views) {
        this.views = views;
    }

    @Override
    public void onGlobalLayout() {
        View root = views.rootView;
        if (root == null || views.headerContainer == null) {
            return;
        }
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int height = root.getRootView().getHeight();
        boolean keyboardShown = height > 0 && height - visible.bottom > height / 4;
        views.headerContainer.setVisibility(keyboardShown ? View.GONE : View.VISIBLE);
    }
}
