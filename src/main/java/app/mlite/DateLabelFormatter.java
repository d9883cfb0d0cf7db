/*
 * Turns a timestamp into a display label: the time alone for today, otherwise a date part and the
 * time joined through a string resource. How much date detail is shown depends on the timestamp's
 * age in whole days.
 */
package app.mlite;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.DateUtils;

import java.util.concurrent.TimeUnit;

public final class DateLabelFormatter {

  public static final long oneDayMillis = TimeUnit.DAYS.toMillis(1);

  /**
   * Both are read once, when the class loads.
   */
  public static final Context appContext = AppContextProvider.getContext();
  public static final java.text.DateFormat timeFormat = DateFormat.getTimeFormat(appContext);

  public static String formatRelativeDate(long time) {
    AnrDetectionSetup.ensureSetUp();
    if (DateUtils.isToday(time)) {
      // Return the time in the local time locale.
      return timeFormat.format(time);
    } else {
      // Integer division truncates, so 2.5 days ago gives 2. A future time that is not today gives
      // a negative count and takes the first branch.
      int days = (int)((System.currentTimeMillis() - time) / oneDayMillis);
      int flags;
      // Below 4 days only the weekday shows, below 180 the month and day, and older dates add the
      // year.
      if (days < 4) {
        flags = DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_ABBREV_WEEKDAY;
      } else if (days < 180) {
        flags = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_MONTH;
      } else {
        flags = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_MONTH | DateUtils.FORMAT_SHOW_YEAR;
      }
      return appContext.getString(
        R.string.today_tab_date_and_time,
        DateUtils.formatDateTime(appContext, time, flags),
        timeFormat.format(time));
    }
  }

}
