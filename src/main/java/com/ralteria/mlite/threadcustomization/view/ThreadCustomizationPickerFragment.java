package com.ralteria.mlite.threadcustomization.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.mlite.ThreadColorGrid;
import app.mlite.ThreadColors;
import app.mlite.ThreadCustomizationPickerListener;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/**
 * The colour grid of a conversation as the content of a dialog (its parent fragment): the pick is
 * applied and the dialog closes (ThreadCustomizationPickerListener). Arguments as ColorPickerFragment.
 */
public final class ThreadCustomizationPickerFragment extends Fragment {
    public ThreadKey threadKey;
    /** The thread's numeric id. */
    public long threadId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        threadKey = requireArguments().getParcelable(ColorPickerFragment.THREAD_KEY);
        threadId = threadKey.getNumericId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int selected = requireArguments().getInt(ColorPickerFragment.SELECTED_COLOR, ThreadColors.defaultColor);
        return ThreadColorGrid.build(requireContext(), selected, new ThreadCustomizationPickerListener(this));
    }
}
