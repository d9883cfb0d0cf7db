/*
 * Binds the delete action sheet: it maps ten views, passes two rows, two texts and two icon
 * buttons to the base binding, and keeps the frame, content layout, subtitle and footer in its own
 * fields.
 */
package app.mlite;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.mig.lite.button.MigIconButton;
import com.facebook.mig.lite.text.MigTextView;

public final class MessageGlobalDeleteActionSheetBinding extends DeleteActionsBinding {
    public long dirtyFlags = -1L;
    public final FrameLayout rootFrame;
    public final LinearLayout contentLayout;
    public final MigTextView subtitleText;
    public final MigTextView footerText;

    public MessageGlobalDeleteActionSheetBinding(BindingComponent bo, View view) {
        // Ten slots with no includes or id table; every mapped view has its tag cleared in the
        // private constructor.
        this(bo, view, BindingRoot.mapBindings(bo, view, 10, null, null));
    }

    private MessageGlobalDeleteActionSheetBinding(BindingComponent bo, View view, Object[] os) {
        super(bo, view, (LinearLayout) os[7], (MigTextView) os[2], (LinearLayout) os[3], (MigTextView) os[6],
                (MigIconButton) os[5], (MigIconButton) os[9]);
        super.deleteForEveryoneRow.setTag(null);
        deleteForEveryoneButton.setTag(null);
        super.deleteForEveryoneText.setTag(null);
        deleteForYouButton.setTag(null);
        super.deleteForYouRow.setTag(null);
        deleteForYouText.setTag(null);
        // Slots 0, 1, 4 and 8 are the views the base constructor does not take, so they are
        // assigned here after the super call.
        rootFrame = (FrameLayout) os[0];
        rootFrame.setTag(null);
        contentLayout = (LinearLayout) os[1];
        contentLayout.setTag(null);
        subtitleText = (MigTextView) os[4];
        subtitleText.setTag(null);
        footerText = (MigTextView) os[8];
        footerText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
