/*
 * Logs a tap on the done button and then hands it to the controller's onDoneClicked, keeping only
 * that controller reference.
 */
package app.mlite;

import android.view.View;

public final class MediaEditorDoneClickListener implements View.OnClickListener {
   public final MediaEditorController controller;

   public MediaEditorDoneClickListener(MediaEditorController controller) {
      this.controller = controller;
   }

   @Override
   public final void onClick(View view) {
      ClickLogger.logClick(view);
      this.controller.onDoneClicked();
   }
}
