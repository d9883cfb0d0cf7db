/*
 * Carries a client's typing update: recipient and sender ids, a typing state, an optional
 * attribution and a thread key, encoded as a Thrift struct. deserialize reads tagged fields until
 * the stop marker and hands nested structs to TypingAttribution.deserialize and
 * ThreadKey.deserialize on the same protocol. write mirrors this by nesting their write calls. The
 * state travels as an i32 and is mapped through TypingState. All fields are optional, and null
 * means absent.
 */
package app.mlite;

import com.ralteria.mlite.common.threadkey.ThreadKey;

import java.io.Serializable;
import java.util.Arrays;

public final class TypingFromClient implements ThriftStruct, Serializable, Cloneable {

    /**
     * All five fields may be null. A null field was not on the wire and is not written back.
     */
    public final Long recipient;
    public final Long sender;
    public final TypingState state;
    public final TypingAttribution attribution;
    public final ThreadKey threadKey;

    public static final StructDescriptor STRUCT_DESC = new StructDescriptor("TypingFromClientThrift");

    /**
     * Field ids 1 to 5 here differ from TypingNotificationFromServer, where sender is 1 and state
     * is 2. Descriptors must not be shared between the two classes.
     */
    public static final FieldDescriptor RECIPIENT_FIELD_DESC = new FieldDescriptor("recipient", (byte) 10, (short) 1);

    public static final FieldDescriptor SENDER_FIELD_DESC = new FieldDescriptor("sender", (byte) 10, (short) 2);

    /**
     * Type 8 is i32 and carries the enum code. Type 12 below is a nested struct.
     */
    public static final FieldDescriptor STATE_FIELD_DESC = new FieldDescriptor("state", (byte) 8, (short) 3);

    public static final FieldDescriptor ATTRIBUTION_FIELD_DESC = new FieldDescriptor("attribution", (byte) 12, (short) 4);

    public static final FieldDescriptor THREAD_KEY_FIELD_DESC = new FieldDescriptor("threadKey", (byte) 12, (short) 5);

    public TypingFromClient(Long recipient, Long sender, TypingState state, TypingAttribution attribution, ThreadKey threadKey) {
        this.recipient = recipient;
        this.sender = sender;
        this.state = state;
        this.attribution = attribution;
        this.threadKey = threadKey;
    }

    public static TypingFromClient deserialize(ThriftProtocol iprot) {
        Long recipient = null;
        Long sender = null;
        TypingState state = null;
        TypingAttribution attribution = null;
        ThreadKey threadKey = null;
        iprot.readStructBegin();
        while (true) {
            FieldDescriptor field = iprot.readFieldBegin();
            if (field.type == 0) {
                iprot.readStructEnd();
                return new TypingFromClient(recipient, sender, state, attribution, threadKey);
            }
            switch (field.id) {
                case 1:
                    if (field.type != 10) {
                        ThriftSkipper.skip(iprot, field.type);
                        break;
                    } else {
                        recipient = Long.valueOf(iprot.readI64());
                        break;
                    }
                case 2:
                    if (field.type != 10) {
                        ThriftSkipper.skip(iprot, field.type);
                        break;
                    } else {
                        sender = Long.valueOf(iprot.readI64());
                        break;
                    }
                case 3:
                    if (field.type != 8) {
                        ThriftSkipper.skip(iprot, field.type);
                        break;
                    } else {
                        // findByValue maps 0 to IDLE, 1 to TYPING and any other code to null. For
                        // example, a code of 2 leaves state null, so a later write omits field 3.
                        state = TypingState.findByValue(iprot.readI32());
                        break;
                    }
                case 4:
                    if (field.type != 12) {
                        ThriftSkipper.skip(iprot, field.type);
                        break;
                    } else {
                        // The nested read consumes the inner struct through its own stop marker,
                        // which leaves the stream at this struct's next field header.
                        attribution = TypingAttribution.deserialize(iprot);
                        break;
                    }
                case 5:
                    if (field.type != 12) {
                        ThriftSkipper.skip(iprot, field.type);
                        break;
                    } else {
                        threadKey = ThreadKey.deserialize(iprot);
                        break;
                    }
                default:
                    // Unknown ids are skipped by their wire type, so a sender that adds extra
                    // fields can still be parsed.
                    ThriftSkipper.skip(iprot, field.type);
                    break;
            }
        }
    }

    @Override
    public String toString() {
        return prettyPrint(1, true);
    }

    @Override
    public String prettyPrint(int indent, boolean prettyPrint) {
        return ThriftUtil.prettyPrint(this, indent, prettyPrint);
    }

    @Override
    public void write(ThriftProtocol oprot) {
        oprot.writeStructBegin(STRUCT_DESC);
        // Fields are written in id order and only when they are non-null.
        if (this.recipient != null) {
            oprot.writeFieldBegin(RECIPIENT_FIELD_DESC);
            oprot.writeI64(this.recipient.longValue());
        }
        if (this.sender != null) {
            oprot.writeFieldBegin(SENDER_FIELD_DESC);
            oprot.writeI64(this.sender.longValue());
        }
        if (this.state != null) {
            oprot.writeFieldBegin(STATE_FIELD_DESC);
            // Writes the enum's code, not its ordinal.
            oprot.writeI32(this.state == null ? 0 : this.state.getValue());
        }
        if (this.attribution != null) {
            oprot.writeFieldBegin(ATTRIBUTION_FIELD_DESC);
            this.attribution.write(oprot);
        }
        if (this.threadKey != null) {
            oprot.writeFieldBegin(THREAD_KEY_FIELD_DESC);
            this.threadKey.write(oprot);
        }
        // This outer stop marker is separate from the one TypingAttribution.write emits for its
        // nested struct. The reader needs both to find where each struct ends.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (this == other) {
            return true;
        }
        if (!(other instanceof TypingFromClient)) {
            return false;
        }
        TypingFromClient that = (TypingFromClient) other;
        // Enum fields are compared with isEqualEnum and nested structs with isEqualStruct, and
        // each call gets both presence flags.
        if (!(ThriftUtil.isEqualLong(this.recipient != null, that.recipient != null, this.recipient, that.recipient)
                && ThriftUtil.isEqualLong(this.sender != null, that.sender != null, this.sender, that.sender)
                && ThriftUtil.isEqualEnum(this.state != null, that.state != null, this.state, that.state)
                && ThriftUtil.isEqualStruct(this.attribution != null, that.attribution != null, this.attribution, that.attribution)
                && ThriftUtil.isEqualStruct(this.threadKey != null, that.threadKey != null, this.threadKey, that.threadKey))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Enum constants use identity hash codes, so the hash of state is stable only within one
        // run of the program.
        return Arrays.deepHashCode(new Object[]{this.recipient, this.sender, this.state, this.attribution, this.threadKey});
    }
}
