package app.mlite;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * An action sheet shown in a parent view next to an anchor view; its actions go to the presenter.
 */
public abstract class ActionSheetBase {
    public final Context context;
    public final ViewGroup parent;
    public final View anchor;
    public ActionSheetPresenter presenter;

    public ActionSheetBase(Context context, ViewGroup parent, View anchor) {
        this.context = context;
        this.parent = parent;
        this.anchor = anchor;
    }
}
