/*
 * Binds a story reply item: it maps six views, passes four to the holder and keeps the two icons
 * at slots 1 and 4 in its own fields. Then it clears the tags and calls invalidateAll.
 */
package app.mlite;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.mig.lite.text.MigTextView;
import com.ralteria.mlite.network.imagelib.widget.MLiteImageView;

public final class MessageContentStoryReplyItemBinding extends MessageContentStoryReplyHolder {
    /**
     * Slot 5 is located through this id table instead of by tag, and its view is the only one
     * whose tag is not cleared below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final ImageView startIcon;
    public final ImageView endIcon;

    static {
        sViewsWithIds.put(2131296889, 5);
    }

    public MessageContentStoryReplyItemBinding(BindingComponent bo, View view) {
        this(bo, view, BindingRoot.mapBindings(bo, view, 6, null, sViewsWithIds));
    }

    private MessageContentStoryReplyItemBinding(BindingComponent bo, View view, Object[] os) {
        super(bo, view, (MigTextView) os[2], (LinearLayout) os[5], (MLiteImageView) os[3], (LinearLayout) os[0]);
        replyText.setTag(null);
        // The icons are assigned after the super call because the holder constructor takes only
        // the other four views.
        startIcon = (ImageView) os[1];
        startIcon.setTag(null);
        endIcon = (ImageView) os[4];
        endIcon.setTag(null);
        storyImage.setTag(null);
        super.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
