package app.mlite;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Chronometer;

/** Base of the binding of the call_banner layout: the banner container and the call timer. */
public abstract class CallBannerBindingBase extends BindingRoot {
    public final LinearLayout container;
    public final Chronometer durationChronometer;

    protected CallBannerBindingBase(BindingComponent bindingComponent, View root, LinearLayout container, Chronometer durationChronometer) {
        super(bindingComponent, root);
        this.container = container;
        this.durationChronometer = durationChronometer;
    }
}
