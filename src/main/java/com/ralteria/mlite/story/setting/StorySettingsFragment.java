/*
 * Opens story settings under a tag built from the entry point, which it passes as an argument.
 * Once the view exists, it gives the controller its navigator, entry point and Save button. It
 * then builds a title bar with an up arrow and that button. Finally it rebuilds the list as four
 * link rows.
 */
package com.ralteria.mlite.story.setting;

import android.os.Bundle;
import android.view.View;

import app.mlite.FlatSecondaryButtonItem;
import app.mlite.FragmentController;
import app.mlite.NavigationIcon;
import app.mlite.PreferenceClickCallback;
import app.mlite.SettingsListBuilder;
import app.mlite.SettingsRowClickListener;
import app.mlite.StorySettingsClickListener;
import app.mlite.StorySettingsController;
import app.mlite.StorySettingsFragmentHolder;
import app.mlite.StorySettingsScreenHolder;
import app.mlite.ThreadSettingsAccessories;
import app.mlite.ThreadSettingsConfigBuilder;
import app.mlite.TitleBarItem;

import com.ralteria.mlite.R;
import com.ralteria.mlite.settings.fragment.SettingsFragment;

import java.util.List;

/** Story settings; SettingsFragment wires its controller and callbacks when the view is made. */
public final class StorySettingsFragment extends SettingsFragment {
    public final StorySettingsScreenHolder screenHolder = new StorySettingsScreenHolder(this);
    public final StorySettingsFragmentHolder fragmentHolder = new StorySettingsFragmentHolder(this);
    public static final String ARG_ENTRY_POINT = "entry_point";

    public StorySettingsController controller;
    public PreferenceClickCallback clickCallback = new StorySettingsClickListener(this);

    /** Opens story settings from the given entry point, under a tag that names it. */
    public static void show(FragmentController navigator, String entryPoint) {
        StorySettingsFragment fragment = new StorySettingsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ENTRY_POINT, entryPoint);
        fragment.setArguments(args);
        // The tag joins the class name and the entry point, so "inbox" gives
        // "StorySettingsFragmentinbox" and a null entry point gives "StorySettingsFragmentnull".
        navigator.navigateTo(fragment, "StorySettingsFragment" + entryPoint);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Must run first, because the controller used on the next line is wired inside it.
        super.onViewCreated(view, savedInstanceState);
        controller.navigator = fragmentController;
        // Null when there are no arguments or the key is absent.
        controller.entryPoint = getArguments() != null ? getArguments().getString(ARG_ENTRY_POINT) : null;
        // The up arrow asks before leaving a pending choice; the Save button stores it after asking.
        controller.settingsView = new FlatSecondaryButtonItem(getString(R.string.story_settings_save),
                new SettingsRowClickListener(controller));
        ThreadSettingsConfigBuilder bar = new ThreadSettingsConfigBuilder(getContext());
        bar.setTitle(getString(R.string.settings_story_row));
        bar.navigationIcon = NavigationIcon.UP;
        // The up arrow goes through the controller's listener, so leaving with a pending choice is
        // handled there.
        bar.navigationListener = controller.clickListener;
        // The Save button is the bar's only accessory.
        bar.accessories = new ThreadSettingsAccessories(List.<TitleBarItem>of(controller.settingsView));
        titleBar.setTitleBarConfig(bar.build());
        SettingsListBuilder listBuilder = settingsAdapter.listBuilder;
        // Cleared first so that building the view again does not duplicate the rows.
        listBuilder.clear();
        listBuilder.addLink("key_archive_setting", getString(R.string.story_archive_title));
        listBuilder.addLink("key_archive_content", getString(R.string.story_archive_header));
        listBuilder.addLink("key_blocked_audience", getString(R.string.story_blocked_audience));
        listBuilder.addLink("key_muted_audience", getString(R.string.story_muted_audience));
        // Signalled after all four rows are added, so the list shows them together.
        listBuilder.items.notifyChanged();
    }
}
