package app.mlite;

import android.view.View;

/** Scroll checker of a panel whose content does not scroll: it is always at its top. */
public final class DefaultScrollChecker implements ViewProvider3 {
    @Override
    public boolean isAtTop() {
        return true;
    }

    @Override
    public View scrollableView() {
        return null;
    }
}
