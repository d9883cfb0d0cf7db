/*
 * Dialog fragment that shows a colour grid for one conversation, with the current colour marked.
 * The thread key and its numeric id are read once in onCreate. The dialog is built from the
 * selected-colour argument and a listener bound to this fragment, which is handed to the grid.
 */
package com.ralteria.mlite.threadcustomization.view;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.mlite.ColorPickerListener;
import app.mlite.ThreadColorGrid;
import app.mlite.ThreadColors;

import com.ralteria.mlite.R;
import com.ralteria.mlite.common.threadkey.ThreadKey;

/**
 * Picks a conversation's colour (arguments THREAD_KEY and SELECTED_COLOR); the pick is applied
 * (ColorPickerListener) and the dialog closes.
 */
public final class ColorPickerFragment extends DialogFragment {
    public static final String THREAD_KEY = "com.ralteria.mlite.threadcustomization.view.THREAD_KEY";
    public static final String SELECTED_COLOR = "com.ralteria.mlite.threadcustomization.view.SELECTED_COLOR";

    public ThreadKey threadKey;
    /** The thread's numeric id. */
    public long threadId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // THREAD_KEY is required: without it threadKey is null and the next line throws.
        threadKey = requireArguments().getParcelable(THREAD_KEY);
        threadId = threadKey.getNumericId();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without SELECTED_COLOR, the grid marks the default thread colour. No buttons are added,
        // so the grid is the dialog's only content.
        int selected = requireArguments().getInt(SELECTED_COLOR, ThreadColors.defaultColor);
        ColorPickerListener listener = new ColorPickerListener(this);
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.thread_settings_color)
                .setView(ThreadColorGrid.build(requireContext(), selected, listener))
                .create();
    }
}
