/*
 * Opens the seen sheet when its view is tapped, after logging the click.
 */
package app.mlite;

import android.view.View;

public final class StorySeenSheetClickListener implements View.OnClickListener {
  public final StorySeenSheetController sheet;

  public StorySeenSheetClickListener(StorySeenSheetController sheet) {
    this.sheet = sheet;
  }

  @Override
  public void onClick(View refView) {
    ClickLogger.log(refView);
    StorySeenSheetController.showSeenSheet(this.sheet);
  }
}
