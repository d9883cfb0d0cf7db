package app.mlite;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Both actions pass straight to the presenter.
 */
public final class ActionSheetHolder extends ActionSheetBase implements ActionSheetCallbacks {

    public ActionSheetHolder(Context context, ViewGroup parent, View anchor) {
        super(context, parent, anchor);
    }

    @Override
    public final void onPrimaryAction(View view) {
        presenter.handlePrimary(view);
    }

    @Override
    public final void onSecondaryAction(View view) {
        presenter.handleSecondary(view);
    }

}
