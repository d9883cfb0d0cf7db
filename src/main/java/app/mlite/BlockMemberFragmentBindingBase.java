package app.mlite;

import android.view.View;
import android.widget.FrameLayout;
import com.facebook.mig.lite.titlebar.MigTitleBar;

/** Base of the binding of the block_member_fragment layout: the photo container and the title bar. */
public abstract class BlockMemberFragmentBindingBase extends BindingRoot {
    public final FrameLayout photoContainer;
    public final MigTitleBar titleBar;

    protected BlockMemberFragmentBindingBase(BindingComponent bindingComponent, View root, FrameLayout photoContainer, MigTitleBar titleBar) {
        super(bindingComponent, root);
        this.photoContainer = photoContainer;
        this.titleBar = titleBar;
    }
}
