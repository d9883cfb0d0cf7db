package com.ralteria.mlite.contact.block;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.mlite.BlockDialogContent;
import app.mlite.FragmentListener;

import com.ralteria.mlite.R;

/**
 * Asks whether to block a person (arguments "user_id" and "user_name"): the block screen's rows
 * (BlockDialogContent) offer blocking everywhere or only messages; yes blocks the person's
 * messages. The listener (the screen that opened the dialog) is told of a block.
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
        BlockDialogContent content = new BlockDialogContent(this, requireArguments().getString("user_id"));
        return new AlertDialog.Builder(requireContext())
                .setView(content.createView())
                .setPositiveButton(R.string.block_user_confirm, (dialog, which) -> content.setMessagesBlocked(true))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
