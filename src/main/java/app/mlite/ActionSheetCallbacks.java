package app.mlite;

import android.view.View;

/**
 * Told when the primary or the secondary action of an action sheet is clicked.
 */
public interface ActionSheetCallbacks {
    void onPrimaryAction(View view);

    void onSecondaryAction(View view);
}
