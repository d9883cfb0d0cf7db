package com.ralteria.mlite.story.composer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ralteria.mlite.R;

import app.mlite.FragmentController;

/**
 * The story composer, shown over the inbox from the add-to-story card. Its arguments carry the
 * entry point (PARAM_ENTRY_POINT); the fragment controller that showed it is set by the caller.
 */
public final class StoryComposerFragment extends Fragment {
    public static final String PARAM_ENTRY_POINT = "PARAM_ENTRY_POINT";

    public FragmentController fragmentController;
    public int entryPoint;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        this.entryPoint = args != null ? args.getInt(PARAM_ENTRY_POINT) : 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.story_composer, container, false);
    }
}
