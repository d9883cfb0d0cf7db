/*
 * Binds the seen-by query result to the sheet. When a cursor arrives, the header becomes visible
 * and the label shows either an empty-state string or a string formatted with the row count. The
 * adapter swaps to whatever it receives.
 */
package app.mlite;

import android.view.View;
import android.widget.TextView;

public final class StorySeenCountBinder implements CursorCallback {
  public final StorySeenSheetController sheet;

  public StorySeenCountBinder(StorySeenSheetController sheet) {
    this.sheet = sheet;
  }

  @Override
  public final void onCursorChanged(Object object) {
    CursorRow cursor = (CursorRow) object;
    StorySeenSheetController seenSheetController = this.sheet;

    TextView countView = (TextView)seenSheetController.rootView.findViewById(R.id.story_mark_as_seen_view);
    // A null cursor leaves the header and label unchanged, but it is still passed to the adapter
    // below.
    if (cursor != null) {
      seenSheetController.headerView.setVisibility(View.VISIBLE);
      if (cursor.getCount() == 0) {
        countView.setText(seenSheetController.context.getResources().getString(2131821010));
      } else {
        countView.setText(seenSheetController.context.getResources().getString(2131821009, cursor.getCount()));
      }
    }

    seenSheetController.seenAdapter.swapCursor(cursor);
  }

  @Override
  public final void onCursorClosed() {
  }
}
