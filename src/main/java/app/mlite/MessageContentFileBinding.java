/*
 * Binds the eight-slot file message layout, which embeds two included layouts. sIncludes and
 * sViewsWithIds tell mapBindings where the included bindings and the one id-mapped view go. The
 * private constructor gives FileMessageHolder the file row, the id-mapped RelativeLayout, a
 * TextView and both child bindings. It keeps the three outer layouts itself.
 */
package app.mlite;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class MessageContentFileBinding extends FileMessageHolder {
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout container;
    public long mDirtyFlags = -1;
    public final FrameLayout frame;
    public final FrameLayout progressFrame;

    static {
        // The IncludedLayouts size of 8 matches the slot count. message_content_file_m4 is
        // included under slot 1 and fills slot 5; layout_progress_with_cancel is included under
        // slot 3 and fills slot 6.
        IncludedLayouts includedLayouts = new IncludedLayouts(8);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"message_content_file_m4"}, new int[]{5}, new int[]{R.layout.message_content_file_m4});
        sIncludes.setIncludes(3, new String[]{"layout_progress_with_cancel"}, new int[]{6}, new int[]{R.layout.layout_progress_with_cancel});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296587, 7);
    }

    public MessageContentFileBinding(BindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private MessageContentFileBinding(BindingComponent bindingComponent, View view, Object[] mapBindings) {
        // Slots 5 and 6 are cast to the child binding types FileMessageViews and
        // ProgressWithCancelBinding rather than to views. Slot 7 is the id-mapped RelativeLayout.
        super(bindingComponent, view, (LinearLayout) mapBindings[2], (RelativeLayout) mapBindings[7], (TextView) mapBindings[4], (FileMessageViews) mapBindings[5], (ProgressWithCancelBinding) mapBindings[6]);
        this.fileRow.setTag(null);
        this.frame = (FrameLayout) mapBindings[0];
        this.frame.setTag(null);
        this.container = (LinearLayout) mapBindings[1];
        this.container.setTag(null);
        this.progressFrame = (FrameLayout) mapBindings[3];
        this.progressFrame.setTag(null);
        this.progressView.setTag(null);
        super.setRootTag(view);
        invalidateAll();
    }
}
