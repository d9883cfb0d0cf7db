/*
 * Builds a non-cancelable dialog from a custom layout, filling its title and body text from the
 * fragment's arguments and offering an OK button and a Not now button. onCreate reads both strings
 * before onCreateDialog fills the views, so the arguments bundle must be present. The buttons and
 * the key listener each receive this fragment. The public listener field is not assigned anywhere
 * in this class.
 */
package com.ralteria.mlite.runtimepermissions.dialogfragment;

import app.mlite.AlertDialogBuilder;
import app.mlite.AlertParams;
import app.mlite.AppDialog;
import app.mlite.DialogBuilder;
import app.mlite.RationaleAcceptListener;
import app.mlite.RationaleCancelListener;
import app.mlite.RationaleDenyListener;
import app.mlite.RationaleKeyListener;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralteria.mlite.R;
import com.ralteria.mlite.coreui.dialog.MLiteBaseDialogFragment;

/**
 * Dialog explaining why a permission is needed.
 */
public class PermissionsRationaleDialogFragment extends MLiteBaseDialogFragment {
    public String title;
    public String content;
    public RationaleDenyListener listener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading the arguments here works because onCreate runs before onCreateDialog in the
        // fragment lifecycle. A missing key yields null, which the TextView shows as empty text.
        title = getArguments().getString("title");
        content = getArguments().getString("content");
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.mlite_permission_rationale, null);
        TextView titleText = view.findViewById(R.id.title);
        TextView contentText = view.findViewById(R.id.content);

        titleText.setText(title);
        contentText.setText(content);

        AlertDialogBuilder builder = new DialogBuilder(getContext());
        AlertParams params = builder.delegate.params;
        params.view = view;
        // Along with setCanceledOnTouchOutside(false) below, this stops back presses and outside
        // touches from dismissing the dialog on their own. Key events go to RationaleKeyListener
        // instead.
        params.cancelable = false;
        builder.setPositiveButton(R.string.ok,
               new RationaleAcceptListener(this));
        builder.setNegativeButton(R.string.not_now,
               new RationaleCancelListener(this));
        AppDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new RationaleKeyListener(this));

        return dialog;
    }
}
