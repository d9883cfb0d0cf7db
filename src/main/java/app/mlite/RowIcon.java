package app.mlite;

import android.content.Context;
import android.view.View;

/** Creates the view of one kind of accessory or tile of a list row. */
public interface RowIcon {

    View createView(Context context);

    Class getViewClass();
}
