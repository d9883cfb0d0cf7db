package app.mlite;

/**
 * A field of a Thrift struct: its name, its wire type (TType: 0 stop, 2 bool, 3 byte, 4 double,
 * 6 i16, 8 i32, 10 i64, 11 string or binary, 12 struct, 13 map, 14 set, 15 list) and its id.
 */
public final class FieldDescriptor {
    public final String name;
    public final byte type;
    public final short id;

    public FieldDescriptor(String name, byte type, short id) {
        this.name = name;
        this.type = type;
        this.id = id;
    }
}
