/*
 * Builds participant rows for the story-setting participant list by casting each row view to
 * FullMessageRowReader and wrapping it in a new ViewBinder; the agent passed in is only stored.
 */
package app.mlite;

import com.ralteria.mlite.story.setting.StorySettingParticipantListAgent;

public final class GroupParticipantItemFactory implements ItemFactory {
    public final StorySettingParticipantListAgent agent;

    public GroupParticipantItemFactory(StorySettingParticipantListAgent storySettingParticipantListAgent) {
        this.agent = storySettingParticipantListAgent;
    }

    @Override
    public final ParticipantRow createItem(RowView rowView) {
        // Passing any other row view type throws ClassCastException here.
        FullMessageRowReader fullMessageRowReader = (FullMessageRowReader) rowView;
        return new ViewBinder(fullMessageRowReader);
    }
}
