package app.mlite;

/** A Thrift struct of the app's live-connection messages: it writes itself to a protocol. */
public interface ThriftStruct {
    void write(ThriftProtocol protocol);

    /** The struct and its fields as text, indented by indent levels when prettyPrint is set. */
    String prettyPrint(int indent, boolean prettyPrint);
}
