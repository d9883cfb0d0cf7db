package app.mlite;

/** Turns a story into the payload sent along with a reply to it. */
public interface StoryItemConverter {
    MediaItemPayload convert(StoryItem storyItem);
}
