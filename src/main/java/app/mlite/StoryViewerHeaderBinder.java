/*
 * Fills the story viewer header from the first row of a query cursor: the profile image and its
 * fallback color, the display name, and a time label. The label is an absolute formatted time when
 * column 7 equals 2, and otherwise a relative phrase based on elapsed time. A null or empty cursor
 * leaves the header as it was.
 */
package app.mlite;

import android.content.Context;
import android.widget.TextView;

import com.facebook.msys.mci.CQLResultSet;
import com.ralteria.mlite.profileimage.view.ProfileImage;

import java.util.Date;

public final class StoryViewerHeaderBinder implements CursorCallback {
  public final StoryViewerFragmentState state;
  public StoryViewerHeaderBinder(StoryViewerFragmentState state) {
    this.state = state;
  }
  @Override
  public final void onCursorChanged(Object object) {
    CursorRow cursor = (CursorRow) object;
    StoryViewerFragmentState state = this.state;
    if (cursor != null && cursor.moveToFirst()) {
      ProfileImage profileImage = state.profileImage;
      cursor.ensureValid();
      CQLResultSet resultSet = cursor.resultSet;
      String imageUrl = resultSet.getString(cursor.getPosition(), 19);
      cursor.ensureValid();
      // Column 19 supplies the image URL, and the avatar color is resolved from column 4's value
      // turned into a string.
      ProfileImageBinder.bind(
              profileImage, imageUrl, PictureSize.SMALL, true, false, AvatarColorResolver.resolve(2, String.valueOf(resultSet.getLong(cursor.getPosition(), 4))), true, false, 0);
      cursor.ensureValid();
      state.nameView.setText(resultSet.getString(cursor.getPosition(), 20));
      TextView timeView = state.timeView;
      Context context = timeView.getContext();
      cursor.ensureValid();
      long messageTimestampMs = resultSet.getLong(cursor.getPosition(), 8);
      cursor.ensureValid();
      final String time;
      if (resultSet.getInteger(cursor.getPosition(), 7) == 2) {
          // AM and PM are lowered in the formatted time, so "9:05 PM" becomes "9:05 pm".
          time =  TimestampFormats.timestampFormat.format(new Date(messageTimestampMs))
                  .replace("AM", "am")
                  .replace("PM", "pm");

      } else {
          long now = Clock.INSTANCE.now();
          // Integer division truncates: a diff of 150000 ms gives 2 minutes, and 7200000 ms gives
          // 2 hours. A negative diff from a future timestamp falls into the first case, and
          // anything above 86400000 ms uses one fixed string.
          long diff = now - messageTimestampMs;
          // relative label: under a minute, minutes, hours, or older than a day
          if (diff <= 60000) {
              time = context.getResources().getString(2131821020);
          } else if (diff <= 3600000) {
              time = context.getResources().getString(2131821019, (diff / 60000));
          } else {
              time = diff > 86400000 ? context.getResources().getString(2131821021) :
                      context.getResources().getString(2131821018, (diff / 3600000));
          }
      }

      timeView.setText(time);
    }

  }
  @Override
  public final void onCursorClosed() {

  }
}
