/*
 * Owns the story tray row and the shared visibility state, and recomputes whether the row shows.
 * The constructor hides the row, since no cursor or ready flag exists yet. The cursor and ready
 * callbacks call updateVisibility again as their data arrives.
 */
package app.mlite;

public final class StoryVisibilityController {
    /**
     * Field initializers run before the constructor body, so storyRow already exists when
     * updateVisibility first calls setVisible.
     */
    public final StoryRow storyRow = new StoryRow(this);
    public final VisibilityState visibilityState = new VisibilityState();

    public StoryVisibilityController() {
        updateVisibility(this);
    }

    // The row is visible once data is ready and column 1 or column 2 of the current row is set.
    public static void updateVisibility(StoryVisibilityController mController) {
        boolean hasActiveCards = false;
        // Example: ready with a null cursor keeps the row hidden; a cursor whose column 1 is false
        // and column 2 is true shows it.
        if (!(mController.visibilityState.cursor == null || !mController.visibilityState.ready)) {
            IntRowReader cursor = mController.visibilityState.cursor;
            cursor.ensureOpen();
            boolean hadSeenAll = cursor.resultSet.getBoolean(cursor.getPosition(), 1);
            if (hadSeenAll) {
                hasActiveCards = true;
            } else {
                IntRowReader current = mController.visibilityState.cursor;
                current.ensureOpen();
                boolean hadNoSeenStories = current.resultSet.getBoolean(current.getPosition(), 2);
                if (hadNoSeenStories) {
                    hasActiveCards = true;
                }
            }
        }
        mController.storyRow.setVisible(hasActiveCards);
    }
}
