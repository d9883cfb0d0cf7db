package app.mlite;

import android.view.View;

import com.facebook.mig.lite.text.MigTextView;

/**
 * Binds a layout whose only mapped view, slot 0, is the root MigTextView; it is passed to the
 * holder as timestampText and its tag is cleared.
 */
public final class MessageDecorationTimestampBinding extends MessageDecorationTimestampHolder {
    public long dirtyFlags = -1L;

    public MessageDecorationTimestampBinding(BindingComponent bo, View view) {
        super(bo, view, (MigTextView) BindingRoot.mapBindings(bo, view, 1, null, null)[0]);
        timestampText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
