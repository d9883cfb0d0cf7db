package app.mlite;

import android.content.Context;
import android.view.View;

/** Holder of a row_account row: rootView is the row's root view. */
public class BaseAccountRow extends ListItemBinder {
    public final View rootView;

    public BaseAccountRow(Context context, RowAccountBinding binding, MessageFormatter formatter) {
        super(context, binding, formatter);
        this.rootView = binding.root;
    }
}
