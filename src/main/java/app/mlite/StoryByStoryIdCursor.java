package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Rows of the stored query "story_by_story_id"; the id of a row is its position.
 */
public final class StoryByStoryIdCursor extends CursorRow {
    public StoryByStoryIdCursor(CQLResultSet resultSet) {
        super(resultSet);
    }
}
