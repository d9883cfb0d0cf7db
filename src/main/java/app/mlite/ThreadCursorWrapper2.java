/*
 * Adapts a ThreadSummary to NamedRow by forwarding cursor movement, closing and thread fields to
 * the wrapped summary. getDisplayTitle, getName and getRowKind are not supported and throw. copy
 * swaps the wrapped summary in place rather than making a new wrapper.
 */
package app.mlite;

public final class ThreadCursorWrapper2 implements NamedRow {

  /**
   * This field is not final because copy replaces it with a copied summary.
   */
  public ThreadSummary cursor;

  public ThreadCursorWrapper2(ThreadSummary cursor) {
    this.cursor = cursor;
  }

  @Override
  public void close() {
    cursor.close();
  }

  @Override
  public int getCount() {
    return cursor.getCount();
  }

  @Override
  public int getCountInt() {
    // Gives 1 when the current row reads as read and 0 otherwise. It describes only the row under
    // the cursor, not a total.
    return isRead() ? 1 : 0;
  }

  @Override
  public String getDisplayTitle() {
    // Callers must not use getDisplayTitle, getName or getRowKind on this type; each one throws
    // UnsupportedOperationException.
    throw new UnsupportedOperationException("This should not have been called.");
  }

  @Override
  public String getName() {
    throw new UnsupportedOperationException("This should not have been called.");
  }

  @Override
  public int getRowKind() {
    throw new UnsupportedOperationException("This should not have been called.");
  }

  @Override
  public String getThreadKey() {
    return cursor.getThreadKey();
  }

  @Override
  public int getPosition() {
    // Movement and position calls pass straight through, so this wrapper and the summary share one
    // cursor position.
    return cursor.getPosition();
  }

  @Override
  public int[] getIds() {
    return cursor.getIds();
  }

  @Override public long getLastActivity() {
    return cursor.getLastActivity();
  }

  @Override public long getLastSeen() {
    return cursor.getLastSeen();
  }


  @Override public long getTimestamp() {
    return cursor.getTimestamp();
  }

  @Override
  public boolean isClosed() {
    return cursor.isClosed();
  }

  @Override
  public boolean moveToFirst() {
    return cursor.moveToFirst();
  }

  @Override
  public boolean moveToPosition(int position) {
    return cursor.moveToPosition(position);
  }

  @Override
  public boolean moveToPrevious() {
    return cursor.moveToPrevious();
  }

  @Override
  public boolean moveToNext() {
    return cursor.moveToNext();
  }

  @Override
  public RowView copy() {
    // Replaces the wrapped summary with its copy and returns this same wrapper. Anyone holding the
    // wrapper sees the copied data, and the summary from before the copy is no longer referenced
    // here.
    this.cursor = cursor.copySummary();
    return this;
  }

  @Override
  public boolean hasLastActivity() {
    return cursor.hasLastActivity();
  }

  @Override
  public boolean hasLastSeen() {
    return cursor.hasLastSeen();
  }

  @Override
  public boolean isDeactivated() {
    return cursor.isDeactivated();
  }

  @Override
  public boolean isRead() {
    return cursor.isRead();
  }

  @Override
  public boolean isArchived() {
    return cursor.isArchived();
  }

  @Override
  public boolean isBlocked() {
    return cursor.isBlocked();
  }

  @Override
  public boolean sameAs(RowView row) {
    // The given row is passed to the summary as it is, without unwrapping.
    return cursor.sameAs(row);
  }
}
