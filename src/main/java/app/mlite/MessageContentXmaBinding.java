/*
 * Binds an XMA card: it maps six views with no includes or id table and hands all of them to the
 * holder, then clears each tag and calls invalidateAll.
 */
package app.mlite;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralteria.mlite.network.imagelib.widget.MLiteImageView;

public final class MessageContentXmaBinding extends MessageContentXmaHolder {
    public long dirtyFlags = -1L;

    public MessageContentXmaBinding(BindingComponent bo, View view) {
        // The casts require LinearLayouts at slots 0 and 2, an MLiteImageView at slot 1, and
        // TextViews at slots 3 to 5.
        this(bo, view, BindingRoot.mapBindings(bo, view, 6, null, null));
    }

    private MessageContentXmaBinding(BindingComponent bo, View view, Object[] os) {
        super(bo, view, (LinearLayout) os[2], (TextView) os[4], (MLiteImageView) os[1], (LinearLayout) os[0],
                (TextView) os[5], (TextView) os[3]);
        xmaBody.setTag(null);
        xmaTitle.setTag(null);
        xmaImage.setTag(null);
        xmaRoot.setTag(null);
        xmaSubtitle.setTag(null);
        xmaFooter.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
