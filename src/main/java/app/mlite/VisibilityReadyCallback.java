/*
 * Marks the controller's data as ready, ignoring the result's contents, then recomputes
 * visibility, which shows the row only if a cursor is also present.
 */
package app.mlite;

public final class VisibilityReadyCallback extends Object implements RowResultCallback {
    public final StoryVisibilityController controller;
    public VisibilityReadyCallback(StoryVisibilityController  controller) {
        this.controller = controller;
    }
    @Override
    public void onResult(RowView rowView) {
        controller.visibilityState.ready = true;
        StoryVisibilityController.updateVisibility(controller);
    }
}
