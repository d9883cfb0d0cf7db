package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Rows of the stored query "story_audience_contact_list"; the id of a row is its position.
 */
public final class StoryAudienceContactListCursor extends CursorRow {
    public StoryAudienceContactListCursor(CQLResultSet resultSet) {
        super(resultSet);
    }
}
