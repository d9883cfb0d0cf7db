package com.ralteria.mlite.mute.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.mlite.MuteDurationListener;

/**
 * Asks how long to mute: a list of durations whose labels and values (in seconds, negative for
 * "until turned back on") are string array resources named in the arguments.
 */
public final class MuteDialogFragment extends DialogFragment {
    public MuteDurationListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        String[] labels = getResources().getStringArray(args.getInt("items_array_res_id"));
        String[] seconds = getResources().getStringArray(args.getInt("values_array_res_id"));
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getInt("title_res_id"))
                .setItems(labels, (dialog, which) -> {
                    if (listener != null) {
                        long value = Long.parseLong(seconds[which]);
                        listener.onMuteChosen(value < 0 ? -1L : value * 1000L);
                    }
                })
                .create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.onCancelled();
        }
    }
}
