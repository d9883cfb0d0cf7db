package app.mlite;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Chronometer;

/** Base of the binding of the call_banner layout: the banner container and the call timer (CallView). */
public abstract class CallBannerBindingBase extends CallView {
    public final LinearLayout container;

    protected CallBannerBindingBase(BindingComponent bindingComponent, View root, LinearLayout container, Chronometer durationChronometer) {
        super(bindingComponent, root, durationChronometer);
        this.container = container;
    }
}
