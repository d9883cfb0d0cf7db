package app.mlite;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.ralteria.mlite.rtc.view.common.RtcCallButtonRow;

/**
 * Base of the binding of the activity_call layout: the screen's container, the included
 * call_setup_common binding, the stub of the control icons, the call button row and the toolbar.
 */
public abstract class ActivityCallBindingBase extends BindingRoot {
    public final FrameLayout container;
    public final CallSetupCommonBindingBase callSetupCommon;
    public final ViewStubProxy viewStubProxy;
    public final RtcCallButtonRow callButtonRow;
    public final Toolbar toolbar;

    protected ActivityCallBindingBase(BindingComponent bindingComponent, View root, FrameLayout container,
            CallSetupCommonBindingBase callSetupCommon, ViewStubProxy viewStubProxy, RtcCallButtonRow callButtonRow,
            Toolbar toolbar) {
        super(bindingComponent, root);
        this.container = container;
        this.callSetupCommon = callSetupCommon;
        this.viewStubProxy = viewStubProxy;
        this.callButtonRow = callButtonRow;
        this.toolbar = toolbar;
    }
}
