package app.mlite;

/** The name of a Thrift struct, as written at its start. */
public final class StructDescriptor {
    public final String name;

    public StructDescriptor(String name) {
        this.name = name;
    }
}
