package com.ralteria.mlite.peoplepicker.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.mlite.ActionIcon;
import app.mlite.ComposerCallbacks;
import app.mlite.IconButtonItem;
import app.mlite.KeyboardUtil;
import app.mlite.ParticipantListHolder;
import app.mlite.ReactionsComponent;
import app.mlite.SearchSubmitListener;
import app.mlite.SearchTextListener;
import app.mlite.SettingsStore;
import app.mlite.ShowSearchClickListener;

import com.ralteria.mlite.R;
import com.ralteria.mlite.reactions.view.ReactionsPeoplePickerFragmentAgent;
import com.ralteria.mlite.search.widget.ToolbarSearchBar;
import com.ralteria.mlite.story.setting.StorySettingParticipantListAgent;

/**
 * Screen for picking people (for a new conversation, a group or a story audience). Its search
 * button enters search mode; the search bar is shown in search mode and hidden, with its term
 * cleared, outside it.
 */
public class PeoplePickerFragment extends Fragment {
    /** Argument that names the agent filling the picker (what it lists, what a pick does). */
    public static final String ARG_AGENT_KEY = "people_picker_agent_key";

    public ToolbarSearchBar searchBar;
    public boolean searchMode;
    /** The list that the agent filled, shown under the search bar. */
    public ReactionsComponent component;
    /** The agent's participant lists, when the agent fills the picker with them. */
    public ParticipantListHolder participantListHolder;
    private View shownList;
    private SettingsStore settingsStore;

    /** A picker run by the named agent, with the agent's own arguments. */
    public static PeoplePickerFragment newInstance(String agentKey, Bundle args) {
        Bundle arguments = args == null ? new Bundle() : new Bundle(args);
        arguments.putString(ARG_AGENT_KEY, agentKey);
        PeoplePickerFragment fragment = new PeoplePickerFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(new IconButtonItem(ActionIcon.MAGNIFYING_GLASS, getString(R.string.search_hint),
                new ShowSearchClickListener(this)).createView(inflater, root));
        searchBar = new ToolbarSearchBar(inflater.getContext());
        searchBar.setVisibility(searchMode ? View.VISIBLE : View.GONE);
        searchBar.setOnSearchTermChangedListener(new SearchTextListener(this));
        searchBar.setSearchDelegate(new SearchSubmitListener(this));
        root.addView(searchBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return root;
    }

    /** The agent that the arguments name fills the picker once its view is there. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null && "reactions".equals(arguments.getString(ARG_AGENT_KEY))) {
            new ReactionsPeoplePickerFragmentAgent().onCreate(this, savedInstanceState);
        } else if (arguments != null
                && "StorySettingParticipantListAgentKey".equals(arguments.getString(ARG_AGENT_KEY))) {
            new StorySettingParticipantListAgent().onCreate(this, savedInstanceState);
        }
    }

    /** Shows the agent's list under the search bar. */
    public void attachComponent(ReactionsComponent component) {
        this.component = component;
        ((ViewGroup) requireView()).addView(component.view);
    }

    /** Shows the given list under the search bar in place of the one shown before. */
    public void showList(View list) {
        ViewGroup root = (ViewGroup) requireView();
        if (shownList != null) {
            root.removeView(shownList);
        }
        shownList = list;
        root.addView(list);
    }

    /** The loads of the picker's lists. */
    public SettingsStore getSettingsStore() {
        if (settingsStore == null) {
            settingsStore = new SettingsStore(new ComposerCallbacks(requireActivity(), null, null));
        }
        return settingsStore;
    }

    /** Enters search mode (search bar shown, keyboard up) or leaves it (term cleared, bar hidden). */
    public void setSearchMode(boolean on) {
        searchMode = on;
        ToolbarSearchBar bar = searchBar;
        if (bar == null) {
            return;
        }
        if (on) {
            bar.setVisibility(View.VISIBLE);
            KeyboardUtil.showKeyboard(bar.editText);
        } else {
            bar.clear();
            KeyboardUtil.hideKeyboard(bar.editText);
            bar.setVisibility(View.GONE);
        }
    }
}
