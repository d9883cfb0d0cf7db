/*
 * Binds a layout whose only mapped view, slot 0, is the root MigTextView; it is passed to the
 * holder as senderName and its tag is cleared.
 */
package app.mlite;

import android.view.View;

import com.facebook.mig.lite.text.MigTextView;

public final class MessageDecorationSenderBinding extends MessageDecorationSenderHolder {
    public long dirtyFlags = -1L;

    public MessageDecorationSenderBinding(BindingComponent bo, View view) {
        super(bo, view, (MigTextView) BindingRoot.mapBindings(bo, view, 1, null, null)[0]);
        senderName.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
