/*
 * Gives admin lists index access and value-based equality over entries read from a flat-buffer
 * vector. getEntry builds an entry from the vector's reader and the element offset at that index.
 * equals and hashCode walk the lists with DeltaIterator and compare entries by reader and offset.
 */
package app.mlite;

public abstract class IndexedAbstractList extends BaseList implements AdminList {

  /**
   * Valid positions are 0..length-1. The cast means only FlatBufferVector instances can use this
   * method.
   */
  @Override
  public final DeltaCursorEntry getEntry(int pos) {
    // Entries are read from the backing table vector.
    FlatBufferVector list = (FlatBufferVector) this;
    if (pos < 0 || pos >= list.size()) {
      throw new IndexOutOfBoundsException();
    }
    DeltaNotification reader = list.notification;
    return new DeltaCursorEntry(reader, reader.elementOffset(list.position, pos));
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    // A failed cast means other is not an AdminList, so the two lists cannot be equal.
    AdminList that;
    try {
      that = (AdminList) other;
    } catch (ClassCastException e) {
      return false;
    }
    if (that.size() != size()) {
      return false;
    }

    DeltaIterator thisIter = iterator();
    DeltaIterator thatIter = that.iterator();
    while (thisIter.hasNext()) {
      DeltaCursorEntry thisNext = thisIter.nextEntry();
      DeltaNotification thisReader = thisNext.notification;
      int thisOffset = thisNext.position;

      DeltaCursorEntry thatNext = thatIter.nextEntry();
      DeltaNotification thatReader = thatNext.notification;
      int thatOffset = thatNext.position;

      // A zero offset on this side matches only a zero offset on that side. Otherwise, if that
      // side has a zero offset or a null reader, the entries match only when this reader is null.
      // In every other case they match when the offsets are equal and both readers are the same
      // instance.
      if (thisOffset == 0 ? thatOffset != 0
              : thatOffset == 0 || thatReader == null ? thisReader != null
                      : thisReader == null || thisOffset != thatOffset || thisReader != thatReader) {
        return false;
      }
    }

    return true;
  }

  @Override
  public final int hashCode() {
    int hashCode = 1;
    DeltaIterator iter = iterator();
    while (iter.hasNext()) {
      DeltaCursorEntry child = iter.nextEntry();
      DeltaNotification reader = child.notification;
      int offset = child.position;
      // Uses the usual 31 multiplier. A zero-offset entry adds 0 whatever its reader is. For
      // example, entries with offsets 0 and then 8 give 1*31+0 = 31, then 31*31 + 31*h + 8, where
      // h is the reader's hash.
      hashCode = hashCode * 31 + (offset == 0 ? 0 : 31 * reader.hashCode() + offset);
    }
    return hashCode;
  }
}
