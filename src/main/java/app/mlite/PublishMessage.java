/*
 * Holds one publish message, made of a topic, a numeric id and a byte payload, and moves it to and
 * from a Thrift protocol. deserialize reads fields by id until the stop marker and keeps only
 * fields whose wire type matches; it skips all other fields. write emits only the non-null fields
 * and then a stop marker, so a null field round-trips as absent. equals and hashCode both use all
 * three fields.
 */
package app.mlite;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Arrays;

/**
 * ConnPublishMessage struct
 */
public final class PublishMessage implements ThriftStruct, Serializable, Cloneable, StreamInput  {

  public static final StructDescriptor STRUCT_DESC = new StructDescriptor("ConnPublishMessage");
  // Field type 11 is a string/binary, 8 is a 32-bit integer
  public static final FieldDescriptor TOPIC_DESC = new FieldDescriptor("topic", (byte) 11, (short)1);
  public static final FieldDescriptor MESSAGE_ID_DESC = new FieldDescriptor("messageId", (byte) 8, (short)2);
  public static final FieldDescriptor PAYLOAD_DESC = new FieldDescriptor("payload", (byte) 11, (short)3);

  public final String topic;
  public final Integer messageId;
  public final byte[] payload;

  public PublishMessage(
    String topic,
    Integer messageId,
    byte[] payload
    ) {
    this.topic = topic;
    this.messageId = messageId;
    this.payload = payload;
  }

  /**
   * A publish that the manager received, whose body is the (decompressed) bytes in body; its topic
   * and id were read from the packet already. The bytes are copied, so body can go back to its pool.
   */
  public PublishMessage(ConnectionManager manager, ReusableByteBuffer body) {
    // Topic and id are left null here, so write() emits only the payload field for a message built
    // this way.
    this(null, null, body.toByteArray());
  }

  /** The body, for the topic's handler. */
  @Override
  public final InputStream getInputStream() {
    // Each call returns a new stream that starts at the first payload byte, so several readers do
    // not share a position.
    return new ByteArrayInputStream(payload);
  }

  public static PublishMessage deserialize(ThriftProtocol protocol) {
    String topic = null;
    Integer messageId = null;
    byte[] payload = null;

    protocol.readStructBegin();
    while (true) {
      FieldDescriptor fieldDesc = protocol.readFieldBegin();
      // Type 0 marks the end of the struct
      if (fieldDesc.type == 0) {
        break;
      }
      switch (fieldDesc.id) {
        case 1: {
          // A field with the right id but the wrong wire type is skipped, e.g. a field 1 sent as
          // type 8 leaves topic null.
          if (fieldDesc.type == 11) {
            topic = protocol.readString();
            break;
          }
          ThriftSkipper.skip(protocol, fieldDesc.type);
          break;
        }
        case 2: {
          if (fieldDesc.type == 8) {
            messageId = protocol.readI32();
            break;
          }
          ThriftSkipper.skip(protocol, fieldDesc.type);
          break;
        }
        case 3: {
          if (fieldDesc.type == 11) {
            payload = protocol.readBinary();
            break;
          }
          ThriftSkipper.skip(protocol, fieldDesc.type);
          break;
        }
        // Unknown field ids are skipped according to their wire type, so reading stays aligned on
        // the next field header.
        default: {
          ThriftSkipper.skip(protocol, fieldDesc.type);
        }
      }
    }
    protocol.readStructEnd();

    // Fields that never arrived stay null, and if an id repeats, the last value read wins.
    return new PublishMessage(topic, messageId, payload);
  }

  @Override
  public final String prettyPrint(int startIndent, boolean lite) {
    return ThriftUtil.prettyPrint(this, startIndent, lite);
  }

  @Override
  public final void write(ThriftProtocol protocol) {
    protocol.writeStructBegin(STRUCT_DESC);
    if (this.topic != null) {
      protocol.writeFieldBegin(TOPIC_DESC);
      protocol.writeString(this.topic);
    }
    if (this.messageId != null) {
      protocol.writeFieldBegin(MESSAGE_ID_DESC);
      protocol.writeI32(this.messageId);
    }
    if (this.payload != null) {
      protocol.writeFieldBegin(PAYLOAD_DESC);
      protocol.writeBinary(this.payload);
    }
    // The stop field is the type 0 marker that ends the read loop in deserialize.
    protocol.writeFieldStop();
    protocol.writeStructEnd();
  }

  @Override
  public final boolean equals(Object other) {
    if (other == null) {
      return false;
    }
    if (this == other) {
      return true;
    }
    if (!(other instanceof PublishMessage)) {
      return false;
    }
    PublishMessage that = (PublishMessage) other;
    if (!ThriftUtil.isEqualString(
      this.topic != null, that.topic != null, this.topic, that.topic)) {
      return false;
    }
    if (!ThriftUtil.equalNullableInteger(
      this.messageId != null, that.messageId != null, this.messageId, that.messageId)) {
      return false;
    }
    if (!ThriftUtil.equalNullableBytes(
      this.payload != null, that.payload != null, this.payload, that.payload)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // deepHashCode hashes the byte array by its contents, not by its identity.
    return Arrays.deepHashCode(new Object[] {topic, messageId, payload});
  }

  @Override
  public final String toString() {
    // Uses a start indent of 1 and lite mode.
    return prettyPrint(1, true);
  }

}
