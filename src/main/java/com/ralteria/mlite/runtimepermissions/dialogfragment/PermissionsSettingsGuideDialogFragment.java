/*
 * Builds a non-cancelable dialog that sends the user toward system settings, with title, body and
 * a settings line taken from the fragment's arguments. It reuses the rationale layout and forces
 * that layout's settings text view to be visible. onCreate must read the three strings before
 * onCreateDialog copies them into the views. The open-settings button, the not-now button and the
 * key listener each receive this fragment. The public listener field is not assigned in this
 * class.
 */
package com.ralteria.mlite.runtimepermissions.dialogfragment;

import app.mlite.AlertDialogBuilder;
import app.mlite.AlertParams;
import app.mlite.AppDialog;
import app.mlite.DialogBuilder;
import app.mlite.SettingsGuideDismissListener;
import app.mlite.SettingsGuideKeyListener;
import app.mlite.SettingsGuideOpenSettingsListener;
import app.mlite.SettingsNotNowListener;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralteria.mlite.R;
import com.ralteria.mlite.coreui.dialog.MLiteBaseDialogFragment;

/**
 * Dialog guiding the user to the system settings to change a permission.
 */
public class PermissionsSettingsGuideDialogFragment extends MLiteBaseDialogFragment {
    public String title;
    public String content;
    public String settings;
    public SettingsNotNowListener listener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getArguments().getString("title");
        content = getArguments().getString("content");
        // If any of the three keys is absent, its value is null and the matching TextView shows
        // empty text.
        settings = getArguments().getString("settings");
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.mlite_permission_rationale, null);
        TextView titleText = view.findViewById(R.id.title);
        TextView contentText = view.findViewById(R.id.content);
        TextView settingsText = view.findViewById(R.id.settings);

        titleText.setText(title);
        contentText.setText(content);
        settingsText.setText(settings);
        // The rationale dialog shares this layout but never touches this view, so only this dialog
        // changes its visibility.
        settingsText.setVisibility(View.VISIBLE);

        AlertDialogBuilder builder = new DialogBuilder(getContext());
        AlertParams params = builder.delegate.params;
        params.view = view;
        // Combined with setCanceledOnTouchOutside(false), this leaves the two buttons and
        // SettingsGuideKeyListener as the only handlers in this code that react to user input.
        params.cancelable = false;
        builder.setPositiveButton(R.string.go_to_settings,
                new SettingsGuideOpenSettingsListener(this));
        builder.setNegativeButton(R.string.settings_not_now,
                new SettingsGuideDismissListener(this));
        AppDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new SettingsGuideKeyListener(this));

        return dialog;
    }
}
