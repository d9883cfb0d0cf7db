/*
 * Receives a dialog's id and extras bundle when it is cancelled or confirmed.
 */
package app.mlite;

import android.os.Bundle;

public interface ConfirmationCallback {
    void onCancel(int i, Bundle bundle);

    void onConfirm(int i, Bundle bundle);
}
