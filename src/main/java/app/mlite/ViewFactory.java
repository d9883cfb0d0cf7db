package app.mlite;

import android.content.Context;
import android.view.View;

/** Creates one kind of view on demand and names its class. */
public interface ViewFactory {
    View createView(Context context);

    Class getViewClass();
}
