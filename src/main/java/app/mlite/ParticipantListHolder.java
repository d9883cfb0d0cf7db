/*
 * Holds the story setting participant list agent it is given, in a final field set once.
 */
package app.mlite;

import com.ralteria.mlite.story.setting.StorySettingParticipantListAgent;

public final class ParticipantListHolder {
    public final StorySettingParticipantListAgent agent;

    public ParticipantListHolder(StorySettingParticipantListAgent agent) {
        this.agent = agent;
    }
}
