/*
 * Converts a StoryItem into a MediaItemPayload of type 2. The story id, created time and media key
 * are copied as strings through a builder.
 */
package app.mlite;

final public class MediaItemConverter implements StoryItemConverter {
    @Override
    public final MediaItemPayload convert(StoryItem storyItem) {
        MediaItemPayloadBuilder mediaItemPayloadBuilder = new MediaItemPayloadBuilder();
        mediaItemPayloadBuilder.type = 2;
        mediaItemPayloadBuilder.storyId = String.valueOf(storyItem.getStoryId());
        mediaItemPayloadBuilder.createdTime = String.valueOf(storyItem.getCreatedTime());
        mediaItemPayloadBuilder.mediaKey = String.valueOf(storyItem.getMediaKey());
        return new MediaItemPayload(mediaItemPayloadBuilder);
    }
}
