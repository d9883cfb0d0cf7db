/*
 * Carries a server's typing notification: sender id, typing state, an optional attribution, a
 * thread key and a persona, encoded as a Thrift struct. deserialize reads tagged fields until the
 * stop marker and hands nested structs to TypingAttribution, ThreadKey and Persona on the same
 * protocol. write emits the non-null fields in id order and then the stop marker. Unlike
 * TypingFromClient there is no recipient, so the field ids shift down by one and persona takes id
 * 5.
 */
package app.mlite;

import com.ralteria.mlite.common.threadkey.ThreadKey;

import java.io.Serializable;
import java.util.Arrays;

public final class TypingNotificationFromServer implements ThriftStruct, Serializable, Cloneable {

    public final Long sender;
    public final TypingState state;
    public final TypingAttribution attribution;
    public final ThreadKey threadKey;
    /**
     * Persona is nested as field 5 and, like the other fields, is null when absent.
     */
    public final Persona persona;

    /**
     * This is the name passed to writeStructBegin. It differs from the class name, and how it is
     * used depends on the protocol.
     */
    public static final StructDescriptor STRUCT_DESC = new StructDescriptor("TypingNotifFromServer");

    /**
     * The ids are 1 for sender, 2 for state, 3 for attribution, 4 for thread key and 5 for
     * persona. They must match both the case labels in deserialize and the ids peers use for this
     * struct.
     */
    public static final FieldDescriptor SENDER_FIELD_DESC = new FieldDescriptor("sender", (byte) 10, (short) 1);

    public static final FieldDescriptor STATE_FIELD_DESC = new FieldDescriptor("state", (byte) 8, (short) 2);

    public static final FieldDescriptor ATTRIBUTION_FIELD_DESC = new FieldDescriptor("attribution", (byte) 12, (short) 3);

    public static final FieldDescriptor THREAD_KEY_FIELD_DESC = new FieldDescriptor("threadKey", (byte) 12, (short) 4);

    public static final FieldDescriptor PERSONA_FIELD_DESC = new FieldDescriptor("persona", (byte) 12, (short) 5);


    /**
     * Stores the values as given, with no checks; any of them may be null.
     */
    public TypingNotificationFromServer(Long sender, TypingState state, TypingAttribution attribution, ThreadKey threadKey, Persona persona) {
        this.sender = sender;
        this.state = state;
        this.attribution = attribution;
        this.threadKey = threadKey;
        this.persona = persona;
    }

    public static TypingNotificationFromServer deserialize(ThriftProtocol iprot) {
        Long sender = null;
        TypingState state = null;
        TypingAttribution attribution = null;
        ThreadKey threadKey = null;
        Persona persona = null;
        iprot.readStructBegin();
        while (true) {
            FieldDescriptor field = iprot.readFieldBegin();
            // Type 0 ends the struct, and fields not seen by then stay null.
            if (field.type == 0) {
                iprot.readStructEnd();
                return new TypingNotificationFromServer(sender, state, attribution, threadKey, persona);
            }
            switch (field.id) {
                case 1:
                    if (field.type != 10) {
                        ThriftSkipper.skip(iprot, field.type);
                        break;
                    } else {
                        sender = Long.valueOf(iprot.readI64());
                        break;
                    }
                case 2:
                    if (field.type != 8) {
                        ThriftSkipper.skip(iprot, field.type);
                        break;
                    } else {
                        // A code other than 0 or 1 gives a null state, which write then leaves
                        // out.
                        state = TypingState.findByValue(iprot.readI32());
                        break;
                    }
                case 3:
                    if (field.type != 12) {
                        ThriftSkipper.skip(iprot, field.type);
                        break;
                    } else {
                        attribution = TypingAttribution.deserialize(iprot);
                        break;
                    }
                case 4:
                    if (field.type != 12) {
                        ThriftSkipper.skip(iprot, field.type);
                        break;
                    } else {
                        threadKey = ThreadKey.deserialize(iprot);
                        break;
                    }
                case 5:
                    // A struct-typed field 5 is read as a Persona. Any other type under id 5 is
                    // skipped, which keeps the loop in step with the stream.
                    if (field.type != 12) {
                        ThriftSkipper.skip(iprot, field.type);
                        break;
                    } else {
                        persona = Persona.deserialize(iprot);
                        break;
                    }
                default:
                  // Skips any unknown id by its wire type. As the last branch, it falls out of the
                  // switch and the loop reads the next header.
                  ThriftSkipper.skip(iprot, field.type);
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
        // Output follows id order to match the reader, although the reader accepts fields in any
        // order.
        oprot.writeStructBegin(STRUCT_DESC);
        if (this.sender != null) {
            oprot.writeFieldBegin(SENDER_FIELD_DESC);
            oprot.writeI64(this.sender.longValue());
        }
        if (this.state != null) {
            oprot.writeFieldBegin(STATE_FIELD_DESC);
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
        // Persona.write writes only the nested struct body; the preceding writeFieldBegin has
        // already given id 5 and type 12.
        if (this.persona != null) {
            oprot.writeFieldBegin(PERSONA_FIELD_DESC);
            this.persona.write(oprot);
        }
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
        if (!(other instanceof TypingNotificationFromServer)) {
            return false;
        }
        TypingNotificationFromServer that = (TypingNotificationFromServer) other;
        // Fields are compared in id order, and the chain stops at the first mismatch.
        if (!(ThriftUtil.isEqualLong(this.sender != null, that.sender != null, this.sender, that.sender)
                && ThriftUtil.isEqualEnum(this.state != null, that.state != null, this.state, that.state)
                && ThriftUtil.isEqualStruct(this.attribution != null, that.attribution != null, this.attribution, that.attribution)
                && ThriftUtil.isEqualStruct(this.threadKey != null, that.threadKey != null, this.threadKey, that.threadKey)
                && ThriftUtil.isEqualStruct(this.persona != null, that.persona != null, this.persona, that.persona))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Covers the same five fields as equals, in the same order.
        return Arrays.deepHashCode(new Object[]{this.sender, this.state, this.attribution, this.threadKey, this.persona});
    }
}
