package app.mlite;

import android.view.View;

/**
 * Carries out the primary and the secondary action of an action sheet.
 */
public interface ActionSheetPresenter {
    void handlePrimary(View view);

    void handleSecondary(View view);
}
