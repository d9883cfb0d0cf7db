/*
 * Turns an arguments bundle into an AlertDialog with an optional title and message and two
 * buttons, and reports a cancel through a ConfirmationCallback chosen at attach time. onAttach
 * picks the callback, and onCreate copies the id and the "data" bundle that a cancel report
 * carries. onCreateDialog reads the texts and the destructive flag. onDetach drops the callback so
 * that a detached fragment keeps no reference to its host.
 */
package com.ralteria.mlite.util.fragment;

import app.mlite.ConfirmCancelListener;
import app.mlite.ConfirmClickListener;
import app.mlite.ConfirmationCallback;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

/**
 * A yes/no dialog built from the arguments that ConfirmationDialogBuilder collects ("id", "title",
 * "message", "positiveButtonLabel", "negativeButtonLabel", "destructive", "data",
 * "findListenerFromParent"). The answer goes to the callback with the dialog id and the "data"
 * bundle. Without a callback set by a subclass, the callback is the parent fragment (when
 * findListenerFromParent is set) or else the activity, if it is a ConfirmationCallback.
 */
public class ConfirmationDialogFragment extends DialogFragment {
    /**
     * This stays null when no subclass set one and neither the parent nor the activity implements
     * ConfirmationCallback. In that case onCancel reports nothing.
     */
    public ConfirmationCallback callback;
    public int dialogId;
    public Bundle extras;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (callback != null) {
            return;
        }
        Bundle arguments = getArguments();
        // A missing bundle or flag reads as false, so the parent is asked only when the flag
        // requests it. A parent that does not implement the interface falls through to the
        // activity check.
        boolean fromParent = arguments != null && arguments.getBoolean("findListenerFromParent", false);
        Fragment parent = getParentFragment();
        if (fromParent && parent instanceof ConfirmationCallback) {
            callback = (ConfirmationCallback) parent;
        } else if (getActivity() instanceof ConfirmationCallback) {
            callback = (ConfirmationCallback) getActivity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // An absent "id" reads as 0 and an absent "data" as null, and these are the values
            // onCancel passes on.
            dialogId = arguments.getInt("id");
            extras = arguments.getBundle("data");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // An empty bundle stands in for missing arguments, so every lookup below falls back to its
        // default instead of failing on null.
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        String title = arguments.getString("title");
        if (title != null) {
            builder.setTitle(title);
        }
        String message = arguments.getString("message");
        if (message != null) {
            builder.setMessage(message);
        }
        // When the arguments give no label, the buttons use the platform's OK and Cancel strings.
        builder.setPositiveButton(arguments.getString("positiveButtonLabel", requireContext().getString(android.R.string.ok)),
                new ConfirmClickListener(this));
        builder.setNegativeButton(arguments.getString("negativeButtonLabel", requireContext().getString(android.R.string.cancel)),
                new ConfirmCancelListener(this));
        AlertDialog dialog = builder.create();
        if (arguments.getBoolean("destructive", false)) {
            // The positive button is looked up only once the dialog is shown, and it is
            // null-checked before its text gets the fixed destructive colour.
            dialog.setOnShowListener(shown -> {
                Button positive = ((AlertDialog) shown).getButton(DialogInterface.BUTTON_POSITIVE);
                if (positive != null) {
                    positive.setTextColor(Color.rgb(0xE4, 0x1E, 0x3F));
                }
            });
        }
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (callback != null) {
            callback.onCancel(dialogId, extras);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The next onAttach looks the callback up again, unless a subclass sets it first.
        callback = null;
    }
}
