package app.mlite;

import java.util.HashMap;
import java.util.Map;

/** The stories that the story viewer has loaded, by story id. */
public final class StoryStore {
    public final Map<Long, StoryItem> stories = new HashMap<>();
}
