package app.mlite;

import android.view.View;
import android.widget.Chronometer;

/**
 * The call banner's binding as the screens use it (CallViewHelper): its root, the call timer, and
 * the call that it shows.
 */
public abstract class CallView extends BindingRoot {
    public final Chronometer timer;
    /** The call that the banner shows; null before the first bind. */
    public AppModel appModel;

    protected CallView(BindingComponent bindingComponent, View root, Chronometer timer) {
        super(bindingComponent, root);
        this.timer = timer;
    }

    /** Shows the given call. */
    public void bind(AppModel appModel) {
        this.appModel = appModel;
    }
}
