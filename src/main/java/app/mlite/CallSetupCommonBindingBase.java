package app.mlite;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ViewSwitcher;

import com.ralteria.mlite.profileimage.view.ProfileImage;

/** Base of the binding of the call_setup_common layout: the call timer, the callee's picture and the status switcher. */
public abstract class CallSetupCommonBindingBase extends BindingRoot {
    public final Chronometer durationChronometer;
    public final ProfileImage profileImage;
    public final ViewSwitcher viewSwitcher;

    protected CallSetupCommonBindingBase(BindingComponent bindingComponent, View root, Chronometer durationChronometer,
            ProfileImage profileImage, ViewSwitcher viewSwitcher) {
        super(bindingComponent, root);
        this.durationChronometer = durationChronometer;
        this.profileImage = profileImage;
        this.viewSwitcher = viewSwitcher;
    }
}
