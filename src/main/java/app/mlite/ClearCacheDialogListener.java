/*
 * Receives the clear-cache dialog's result for one settings fragment. Confirming clears the cache
 * through that fragment, and cancelling logs a "dialog_cancel" event.
 */
package app.mlite;

import android.os.Bundle;

import com.ralteria.mlite.efficiency.settings.DataAndStorageSettingsFragment;

public final class ClearCacheDialogListener implements ConfirmationCallback {
    public final DataAndStorageSettingsFragment fragment;

    public ClearCacheDialogListener(final DataAndStorageSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCancel(int i, Bundle bundle) {
        // -1 tells the logger that nothing was cleaned, so it omits the cleaned size.
        CacheClearLogger.logClearCache("dialog_cancel", this.fragment.availableInternalSize, -1L);
    }

    @Override
    public final void onConfirm(int i, Bundle bundle) {
        DataAndStorageSettingsFragment.clearCache(this.fragment, true);
    }
}
