/*
 * An AppCompat alert dialog built from a context, adding nothing of its own.
 */
package app.mlite;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** The app's alert dialog. */
public final class AppDialog extends AlertDialog {
    public AppDialog(Context context) {
        super(context);
    }
}
