/*
 * Reads thread summary fields from the wrapped cursor by fixed column index. Each getter therefore
 * depends on the projection order of the query that produced the cursor. Boolean getters treat a
 * non-zero int as true, and the has* methods test whether a column is NULL.
 */
package app.mlite;

import android.database.Cursor;

public final class ThreadCursor extends CursorWrapper implements ThreadSummary {

  public ThreadCursor(Cursor cursor) {
    super(cursor);
  }

  @Override
  public ThreadSummary copySummary() {
    // The result of the base copy is cast to ThreadCursor, so it must be that runtime type or this
    // throws ClassCastException.
    return (ThreadCursor) super.copy();
  }

  @Override
  public String getParticipants() {
  	// In the SearchContactResultsQuery projection, index 12 is participants.
  	return cursor.getString(12);
  }

  @Override
  public String getThreadKey() {
    // In the search projection, column 16 is contact_user_id.
    return cursor.getString(16);
  }

  @Override
  public String getPictureUrl() { return cursor.getString(7); }

  @Override
  public String getTitle() { return cursor.getString(1); }

  @Override
  public String getSubtitle() { return cursor.getString(2); }

  @Override
  public long getLastActivity() {
    // On SQLite cursors getLong returns 0 for NULL, so hasLastActivity is needed to tell a missing
    // value from a real 0.
    return cursor.getLong(18);
  }

  @Override
  public long getLastSeen() {
    return cursor.getLong(19);
  }

  @Override
  public int getType() {
    return cursor.getInt(3);
  }

  @Override
  public boolean isCustomPicture() {
    // This reads the same column 11 as hasCustomPicture. A NULL there reads as 0, so this returns
    // false while hasCustomPicture also returns false.
    return cursor.getInt(11) != 0;
  }

  @Override
  public boolean isRead() {
    return cursor.getInt(4) != 0;
  }

  @Override
  public boolean isPinned() {
    return cursor.getInt(9) != 0;
  }

  @Override
  public boolean isBlocked() {
    return cursor.getInt(14) != 0;
  }

  @Override
  public boolean isMuted() {
    return cursor.getInt(6) != 0;
  }

  @Override
  public boolean isMemorialized() {
    return cursor.getInt(5) != 0;
  }

  @Override
  public boolean isMessengerOnly() {
    return cursor.getInt(13) != 0;
  }

  @Override
  public boolean isGroup() {
    return cursor.getInt(8) != 0;
  }

  @Override
  public boolean isDeactivated() {
    return cursor.getInt(17) != 0;
  }

  @Override
  public boolean isArchived() {
    return cursor.getInt(15) != 0;
  }

  @Override
  public boolean hasLastActivity() {
    // Tests the same column 18 that getLastActivity reads.
    return !cursor.isNull(18);
  }

  @Override
  public boolean hasLastSeen() {
    // Tests the same column 19 that getLastSeen reads.
    return !cursor.isNull(19);
  }

  @Override
  public boolean hasCustomPicture() {
    return !cursor.isNull(11);
  }

  /** The thread's picture, as the message previews use it for their placeholder. */
  public String getAvatarUri() {
    return getPictureUrl();
  }

  /**
   * Alias for getTitle, so it returns column 1 as a string.
   */
  public String getDisplayName() {
    return getTitle();
  }
}
