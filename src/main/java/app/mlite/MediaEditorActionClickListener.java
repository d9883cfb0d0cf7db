/*
 * Forwards a tap to the controller's static action handler after logging the click, and holds no
 * state of its own.
 */
package app.mlite;

import android.view.View;

public final class MediaEditorActionClickListener implements View.OnClickListener {
   public final MediaEditorController controller;

   public MediaEditorActionClickListener(MediaEditorController controller) {
      this.controller = controller;
   }

   @Override
   public final void onClick(View view) {
      ClickLogger.logClick(view);
      MediaEditorController.onActionClicked(this.controller);
   }
}
