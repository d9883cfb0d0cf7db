package com.ralteria.mlite.contact.block;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.mlite.BackgroundExecutors;
import app.mlite.FragmentListener;
import app.mlite.ServiceLocator2;

import com.ralteria.mlite.R;

/**
 * Asks whether to block a person (arguments "user_id" and "user_name"); on yes the person is
 * blocked and the listener (the screen that opened the dialog) is told.
 */
public final class BlockUserDialog extends DialogFragment {
    public FragmentListener listener;

    public static BlockUserDialog create(String userId, String userName) {
        Bundle arguments = new Bundle();
        arguments.putString("user_id", userId);
        arguments.putString("user_name", userName);
        BlockUserDialog dialog = new BlockUserDialog();
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String userId = requireArguments().getString("user_id");
        String userName = requireArguments().getString("user_name");
        return new AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.block_user_title, userName != null ? userName : ""))
                .setMessage(R.string.block_user_message)
                .setPositiveButton(R.string.block_user_confirm, (dialog, which) -> {
                    BackgroundExecutors.executor.execute(() -> ServiceLocator2.get().threadActions.setBlocked(userId, true));
                    if (listener != null) {
                        listener.onUserBlocked(userId);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
