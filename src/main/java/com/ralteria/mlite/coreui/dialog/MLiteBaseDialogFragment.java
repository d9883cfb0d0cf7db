/*
 * Creates the dialog through DialogFragment's default path, then runs a DialogHost lookup on the
 * dialog's context before returning it unchanged.
 */
package com.ralteria.mlite.coreui.dialog;

import app.mlite.ContextLookup;
import app.mlite.DialogHost;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class MLiteBaseDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(final Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        ContextLookup.find(dialog.getContext(), DialogHost.class);
        return dialog;
    }
}
