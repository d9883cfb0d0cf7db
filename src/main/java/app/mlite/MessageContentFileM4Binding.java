/*
 * Binds a five-slot file message body: a RelativeLayout root, a title TextView and a FrameLayout
 * that hosts two included progress layouts. The two child bindings go to FileMessageViews together
 * with the views. FileMessageViews is also the type the file message layout casts its included
 * slot 5 to.
 */
package app.mlite;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class MessageContentFileM4Binding extends FileMessageViews {
    public static final IncludedLayouts sIncludes;
    public final FrameLayout frame;
    public long mDirtyFlags = -1;

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(5);
        sIncludes = includedLayouts;
        // Both progress layouts are included under slot 2, the frame. layout_progress_with_cancel
        // fills slot 3 and layout_progress_m4 fills slot 4, matching the casts in the constructor.
        includedLayouts.setIncludes(2, new String[]{"layout_progress_with_cancel", "layout_progress_m4"}, new int[]{3, 4}, new int[]{R.layout.layout_progress_with_cancel, R.layout.layout_progress_m4});
    }

    public MessageContentFileM4Binding(BindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, null));
    }

    private MessageContentFileM4Binding(BindingComponent bindingComponent, View view, Object[] mapBindings) {
        super(bindingComponent, view, (RelativeLayout) mapBindings[0], (ProgressM4Binding) mapBindings[4], (TextView) mapBindings[1], (ProgressWithCancelBinding) mapBindings[3]);
        this.titleView.setTag(null);
        this.rootLayout.setTag(null);
        this.frame = (FrameLayout) mapBindings[2];
        this.frame.setTag(null);
        super.setRootTag(view);
        invalidateAll();
    }
}
