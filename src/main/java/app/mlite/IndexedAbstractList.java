package app.mlite;

public abstract class IndexedAbstractList extends BaseList implements AdminList {

  /**
   * Valid positions are 0..length-1. The cast means only TableVectorList instances can use this
   * method.
   */
  @Override
  public final FlatBufferTableRef getEntry(int pos) {
    // Entries are read from the backing table vector.
    TableVectorList list = (TableVectorList) this;
    if (pos < 0 || pos >= list.length) {
      throw new IndexOutOfBoundsException();
    }
    FlatBufferReader reader = list.reader;
    return FlatBufferTableRef.of(reader, reader.elementOffset(list.vectorOffset, pos), list.tableKind);
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    AdminList that;
    try {
      // An argument that is not an AdminList fails the cast and compares unequal.
      that = (AdminList) other;
    } catch (ClassCastException e) {
      return false;
    }
    // Sizes are compared first, so the paired walk below never runs past the other iterator.
    if (that.size() != size()) {
      return false;
    }

    FlatBufferIterator thisIter = flatIterator();
    FlatBufferIterator thatIter = that.flatIterator();
    while (thisIter.hasNext()) {
      FlatBufferTableRef thisNext = thisIter.next();
      FlatBufferReader thisReader = thisNext.reader;
      int thisOffset = thisNext.offset;

      FlatBufferTableRef thatNext = thatIter.next();
      FlatBufferReader thatReader = thatNext.reader;
      int thatOffset = thatNext.offset;

      // Offset 0 marks an empty entry, and two empty entries match. Otherwise the reader is
      // compared by identity along with the offset, so equal content in different buffers is not
      // equal.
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
    FlatBufferIterator iter = flatIterator();
    while (iter.hasNext()) {
      FlatBufferTableRef child = iter.next();
      FlatBufferReader reader = child.reader;
      int offset = child.offset;
      // Uses the List-style multiplier of 31. An offset-0 entry adds 0 without touching its
      // reader.
      hashCode = hashCode * 31 + (offset == 0 ? 0 : 31 * reader.hashCode() + offset);
    }
    return hashCode;
  }
}
