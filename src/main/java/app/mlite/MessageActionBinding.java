/*
 * Binds a one-slot layout whose slot 0 is a MigTextView that MessageActionItemBinding holds as
 * textView. Its tag is cleared before the root tag is set.
 */
package app.mlite;

import android.view.View;

import com.facebook.mig.lite.text.MigTextView;

public final class MessageActionBinding extends MessageActionItemBinding {
    public long mDirtyFlags = -1;

    public MessageActionBinding(BindingComponent bindingComponent, View view) {
        super(bindingComponent, view, (MigTextView) mapBindings(bindingComponent, view, 1, null, null)[0]);
        this.textView.setTag(null);
        super.setRootTag(view);
        invalidateAll();
    }
}
