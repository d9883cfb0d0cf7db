/*
 * Asks for confirmation before the cache on the data and storage settings screen is cleared. A
 * click builds a destructive dialog whose message shows the fragment's formatted cache size. It
 * attaches a ClearCacheDialogListener for the same fragment, so that confirm or cancel come back
 * to that fragment. It then adds the dialog to the parent fragment manager.
 */
package app.mlite;

import android.content.res.Resources;
import android.view.View;

import com.facebook.common.stringformat.StringFormatUtil;
import com.ralteria.mlite.efficiency.settings.DataAndStorageSettingsFragment;
import com.ralteria.mlite.util.fragment.ConfirmationDialogFragment;

public final class ClearCacheClickListener implements View.OnClickListener {
    public final DataAndStorageSettingsFragment fragment;

    public ClearCacheClickListener(final DataAndStorageSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ClickLogger.logClick(view);
        Resources resources = this.fragment.getResources();
        ConfirmationDialogBuilder clearCacheDialogBuilder = new ConfirmationDialogBuilder(resources);
        int dialog_clear_cache_id = 1;
        clearCacheDialogBuilder.setId(dialog_clear_cache_id);
        int clear_cache_dialog_title = 2131821447;
        clearCacheDialogBuilder.setTitleRes(clear_cache_dialog_title);
        int clear_cache_dialog_message_format = 2131821449;
        // The message resource takes the fragment's cache size, formatted, as its only format
        // argument.
        clearCacheDialogBuilder.setMessage(this.fragment.getResources().getString(clear_cache_dialog_message_format, StringFormatUtil.format(this.fragment.cacheSize)));
        int button_clear_cache = 2131821312;
        clearCacheDialogBuilder.setPositiveButtonRes(button_clear_cache);
        int button_cancel = 2131820681;
        clearCacheDialogBuilder.setNegativeButtonRes(button_cancel);
        clearCacheDialogBuilder.setDestructive(true);
        clearCacheDialogBuilder.arguments.putBoolean("findListenerFromParent", false);
        ConfirmationDialogFragment clearCacheConfirmationDialog = clearCacheDialogBuilder.buildFragment();
        // Confirming leads to clearing the cache, and cancelling leads to a logged "dialog_cancel"
        // event.
        clearCacheConfirmationDialog.callback = new ClearCacheDialogListener(this.fragment);
        FragmentUtil.addFragment(this.fragment.getParentFragmentManager(), clearCacheConfirmationDialog, "ClearCacheConfirmationDialog");
    }
}
