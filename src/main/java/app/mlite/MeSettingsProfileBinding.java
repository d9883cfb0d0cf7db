/*
 * Binds a three-slot profile row: the LinearLayout root in slot 0, a ProfileImage in slot 1 and a
 * MigTextView in slot 2. The public constructor maps the slots and the private one assigns them
 * and clears their tags.
 */
package app.mlite;

import android.view.View;
import android.widget.LinearLayout;

import com.facebook.mig.lite.text.MigTextView;
import com.ralteria.mlite.profileimage.view.ProfileImage;

public final class MeSettingsProfileBinding extends ProfileRowBinding {
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1;

    public MeSettingsProfileBinding(BindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, null));
    }

    private MeSettingsProfileBinding(BindingComponent bindingComponent, View view, Object[] mapBindings) {
        // Slots 1 and 2 go to ProfileRowBinding, which supplies the profileImage and nameView
        // fields whose tags are cleared below.
        super(bindingComponent, view, (ProfileImage) mapBindings[1], (MigTextView) mapBindings[2]);
        this.mboundView0 = (LinearLayout) mapBindings[0];
        this.mboundView0.setTag(null);
        this.nameView.setTag(null);
        this.profileImage.setTag(null);
        super.setRootTag(view);
        invalidateAll();
    }
}
