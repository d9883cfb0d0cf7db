/*
 * Binds a three-slot admin message layout and passes all three slots to LinearTextBinding: the
 * LinearLayout container in slot 0, a MigTextView in slot 1 and a plain TextView in slot 2. The
 * container, textView and labelView tags are then cleared and all bindings invalidated.
 */
package app.mlite;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.mig.lite.text.MigTextView;

public final class MessageContentAdminBinding extends LinearTextBinding {
    public long mDirtyFlags = -1;

    public MessageContentAdminBinding(BindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, null));
    }

    private MessageContentAdminBinding(BindingComponent bindingComponent, View view, Object[] mapBindings) {
        super(bindingComponent, view, (LinearLayout) mapBindings[0], (MigTextView) mapBindings[1], (TextView) mapBindings[2]);
        this.container.setTag(null);
        this.textView.setTag(null);
        this.labelView.setTag(null);
        super.setRootTag(view);
        invalidateAll();
    }
}
