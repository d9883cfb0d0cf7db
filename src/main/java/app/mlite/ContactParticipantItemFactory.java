/*
 * Builds participant rows for the story-setting participant list: each row view is cast to
 * ContactRowView and wrapped in a new ViewBinder, while the agent passed in is kept in a field.
 */
package app.mlite;

import com.ralteria.mlite.story.setting.StorySettingParticipantListAgent;

public final class ContactParticipantItemFactory implements ItemFactory {
    public final StorySettingParticipantListAgent agent;

    public ContactParticipantItemFactory(StorySettingParticipantListAgent storySettingParticipantListAgent) {
        this.agent = storySettingParticipantListAgent;
    }

    @Override
    public final ParticipantRow createItem(RowView rowView) {
        // The cast throws ClassCastException if any other kind of row view is passed in.
        ContactRowView contactRowView = (ContactRowView) rowView;
        return new ViewBinder(contactRowView);
    }
}
