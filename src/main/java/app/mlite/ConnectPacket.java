/*
 * Serializes the CONNECT payload as a Thrift struct. write() emits the struct header, then each
 * set field in ascending id order (1 to 5, then 9, then 10), then a stop marker. Strings go
 * through the writeString helper, which drops nulls, clientInfo writes itself as a nested struct,
 * and the map goes out as string pairs. prettyPrint and toString hand the struct to ThriftUtil.
 */
package app.mlite;

import java.util.Map;

/**
 * The Thrift payload of the MQTT client's CONNECT (deflated after the fixed header). Fields that
 * are null are not written; the client sends only the client id, its ClientInfo, the password and
 * the app-specific map, and the fields it never sets (ids 6 to 8, 11 and 12) are not written.
 */
public final class ConnectPacket implements ThriftStruct {
    public static final StructDescriptor STRUCT_DESC = new StructDescriptor("Connect");
    /**
     * The byte is the Thrift type code (11 string, 12 struct, 13 map) and the short is the field
     * id that a reader matches on.
     */
    public static final FieldDescriptor CLIENT_IDENTIFIER_DESC = new FieldDescriptor("clientIdentifier", (byte) 11, (short) 1);
    public static final FieldDescriptor WILL_TOPIC_DESC = new FieldDescriptor("willTopic", (byte) 11, (short) 2);
    public static final FieldDescriptor WILL_MESSAGE_DESC = new FieldDescriptor("willMessage", (byte) 11, (short) 3);
    public static final FieldDescriptor CLIENT_INFO_DESC = new FieldDescriptor("clientInfo", (byte) 12, (short) 4);
    public static final FieldDescriptor PASSWORD_DESC = new FieldDescriptor("password", (byte) 11, (short) 5);
    public static final FieldDescriptor ZERO_RATING_TOKEN_HASH_DESC = new FieldDescriptor("zeroRatingTokenHash", (byte) 11, (short) 9);
    public static final FieldDescriptor APP_SPECIFIC_INFO_DESC = new FieldDescriptor("appSpecificInfo", (byte) 13, (short) 10);

    public final String clientIdentifier;
    public final String willTopic;
    public final String willMessage;
    public final ClientInfo clientInfo;
    public final String password;
    public final Object getDiffsRequests;
    public final Object proxygenInfo;
    public final Object combinedPublishes;
    public final String zeroRatingTokenHash;
    public final Map<String, String> appSpecificInfo;
    /**
     * Held like the other unsent fields: write() reads neither of these, so a value set here never
     * reaches the server.
     */
    public final Object field11;
    public final Object field12;

    public ConnectPacket(String clientIdentifier, String willTopic, String willMessage, ClientInfo clientInfo,
            String password, Object getDiffsRequests, Object proxygenInfo, Object combinedPublishes,
            String zeroRatingTokenHash, Map<String, String> appSpecificInfo, Object field11, Object field12) {
        this.clientIdentifier = clientIdentifier;
        this.willTopic = willTopic;
        this.willMessage = willMessage;
        this.clientInfo = clientInfo;
        this.password = password;
        this.getDiffsRequests = getDiffsRequests;
        this.proxygenInfo = proxygenInfo;
        this.combinedPublishes = combinedPublishes;
        this.zeroRatingTokenHash = zeroRatingTokenHash;
        this.appSpecificInfo = appSpecificInfo;
        this.field11 = field11;
        this.field12 = field12;
    }

    @Override
    public void write(ThriftProtocol protocol) {
        // The header goes first and writeStructEnd goes last, so that a reader sees one whole
        // struct.
        protocol.writeStructBegin(STRUCT_DESC);
        writeString(protocol, CLIENT_IDENTIFIER_DESC, clientIdentifier);
        writeString(protocol, WILL_TOPIC_DESC, willTopic);
        writeString(protocol, WILL_MESSAGE_DESC, willMessage);
        // Only the field header is written here, and ClientInfo then writes its own nested struct
        // body.
        if (clientInfo != null) {
            protocol.writeFieldBegin(CLIENT_INFO_DESC);
            clientInfo.write(protocol);
        }
        writeString(protocol, PASSWORD_DESC, password);
        writeString(protocol, ZERO_RATING_TOKEN_HASH_DESC, zeroRatingTokenHash);
        // A non-null but empty map is still written, as a header with size 0.
        if (appSpecificInfo != null) {
            protocol.writeFieldBegin(APP_SPECIFIC_INFO_DESC);
            // The key and value types are both string, and the size must equal the number of key
            // and value pairs that the loop writes next.
            protocol.writeMapBegin((byte) 11, (byte) 11, appSpecificInfo.size());
            for (Map.Entry<String, String> entry : appSpecificInfo.entrySet()) {
                protocol.writeString(entry.getKey());
                protocol.writeString(entry.getValue());
            }
        }
        // The stop marker ends the field list, so without it a reader would keep reading bytes as
        // more fields.
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    private static void writeString(ThriftProtocol protocol, FieldDescriptor field, String value) {
        if (value != null) {
            protocol.writeFieldBegin(field);
            protocol.writeString(value);
        }
    }

    @Override
    public String prettyPrint(int indent, boolean prettyPrint) {
        return ThriftUtil.prettyPrint(this, indent, prettyPrint);
    }

    @Override
    public String toString() {
        // Indent 1 with pretty output on.
        return prettyPrint(1, true);
    }
}
