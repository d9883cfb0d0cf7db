/*
 * Stores the first row of a query result as the controller's cursor, then recomputes whether the
 * story row is visible.
 */
package app.mlite;

public final class VisibilityCursorCallback extends Object implements RowResultCallback {
    public final StoryVisibilityController controller;
    public VisibilityCursorCallback(StoryVisibilityController  controller) {
        this.controller = controller;
    }
    @Override
    public void onResult(RowView rowView) {
        IntRowReader drivenRows = ((IntRowReader)rowView);
        // A null or empty result leaves the previous cursor and visibility unchanged.
        if (drivenRows!=null && drivenRows.moveToFirst()) {
            controller.visibilityState.cursor = drivenRows.asInteger();
            StoryVisibilityController.updateVisibility(controller);
        }
    }
}
