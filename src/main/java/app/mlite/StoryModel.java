package app.mlite;

/** A story that groups items, such as a bucket of one person's stories. */
public interface StoryModel extends StoryItem {
}
