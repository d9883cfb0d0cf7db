/*
 * As the search text changes, switches the people picker's displayed list: the agent's default
 * list for an empty term, and its search list otherwise.
 */
package app.mlite;

import android.text.TextUtils;

import com.ralteria.mlite.peoplepicker.fragment.PeoplePickerFragment;
import com.ralteria.mlite.peoplepicker.fragment.agent.AbstractPeoplePickerFragmentAgent;
import com.ralteria.mlite.story.setting.StorySettingParticipantListAgent;

public final class SearchTextListener implements SearchTermListener {
    public final PeoplePickerFragment fragment;

    public SearchTextListener(PeoplePickerFragment peoplePickerFragment) {
        this.fragment = peoplePickerFragment;
    }

    @Override
    public final void onSearchTermChanged(String str) {
        ParticipantListHolder holder = fragment.participantListHolder;
        if (holder != null) {
            StorySettingParticipantListAgent agent = holder.agent;
            // The list is shown on the fragment held by the agent, read through
            // AbstractPeoplePickerFragmentAgent, not on this listener's own fragment; if that
            // fragment is null, nothing is updated.
            PeoplePickerFragment peoplePickerFragment = ((AbstractPeoplePickerFragmentAgent) agent).fragment;
            if (peoplePickerFragment != null) {
                // TextUtils.isEmpty treats null and an empty string alike, so both show the
                // default list.
                peoplePickerFragment.showList(TextUtils.isEmpty(str) ? agent.defaultList : agent.searchList);
            }
        }
    }
}
