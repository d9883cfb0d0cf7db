package app.mlite;

/** The header of a Thrift list (or set): the wire type of its elements and their number. */
public final class ListHeader {
    public final byte elemType;
    public final int size;

    public ListHeader(byte elemType, int size) {
        this.elemType = elemType;
        this.size = size;
    }
}
