/*
 * Opens the seen sheet from a message-click callback, ignoring which view and item were clicked.
 */
package app.mlite;

import android.view.View;

public final class StorySeenSheetCallback implements MessageClickListener {
  public final StorySeenSheetController sheet;

  public StorySeenSheetCallback(StorySeenSheetController sheet) {
    this.sheet = sheet;
  }

  @Override
  public void onSeenClick(View refView, Object item) {
    StorySeenSheetController.showSeenSheet(this.sheet);
  }
}
