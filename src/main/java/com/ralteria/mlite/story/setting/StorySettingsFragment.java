package com.ralteria.mlite.story.setting;

import app.mlite.PreferenceClickCallback;
import app.mlite.StorySettingsController;
import app.mlite.StorySettingsFragmentHolder;
import app.mlite.StorySettingsScreenHolder;

import com.ralteria.mlite.settings.fragment.SettingsFragment;

/** Story settings; SettingsFragment wires its controller and callbacks when the view is made. */
public final class StorySettingsFragment extends SettingsFragment {
    public final StorySettingsScreenHolder screenHolder = new StorySettingsScreenHolder(this);
    public final StorySettingsFragmentHolder fragmentHolder = new StorySettingsFragmentHolder(this);
    public StorySettingsController controller;
    public PreferenceClickCallback clickCallback;
}
