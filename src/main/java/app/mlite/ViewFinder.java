package app.mlite;

import android.view.View;

import com.facebook.mig.lite.list.view.SingleChildFrameLayout;

/** Gets the view of a kind from a list row slot, creating it there when the slot holds another. */
public final class ViewFinder {

    private ViewFinder() {
    }

    public static View findView(SingleChildFrameLayout slot, RowIcon kind) {
        View content = slot.getContentView();
        if (content != null && kind.getViewClass().isInstance(content)) {
            return content;
        }
        View created = kind.createView(slot.getContext());
        slot.setContentView(created);
        return created;
    }
}
