/*
 * Holds two optional lists to unsubscribe from, one of integer codes and one of strings, and moves
 * them through a Thrift protocol. deserialize reads each list as a header followed by that many
 * elements and rejects negative sizes. write emits each non-null list with its element type and
 * size, then the stop marker. A null list means the field is absent, while an empty list is kept
 * and written with size 0.
 */
package app.mlite;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class UnsubscribeMessage implements ThriftStruct, Serializable, Cloneable {

    /**
     * The integers are kept as raw codes; nothing in this class checks them against an enum.
     */
    public final List<Integer> unsubscribeTopics;
    public final List<String> unsubscribeGenericTopics;

    public static final StructDescriptor STRUCT_DESC = new StructDescriptor("UnsubscribeMessage");

    /**
     * Type 15 is a Thrift list. Element types are set in write: 8 (i32) for this list and 11
     * (string) for the next.
     */
    public static final FieldDescriptor UNSUBSCRIBE_TOPICS_FIELD_DESC = new FieldDescriptor("unsubscribeTopics", (byte) 15, (short) 1);

    public static final FieldDescriptor UNSUBSCRIBE_GENERIC_TOPICS_FIELD_DESC = new FieldDescriptor("unsubscribeGenericTopics", (byte) 15, (short) 2);

    public UnsubscribeMessage(List<Integer> unsubscribeTopics, List<String> unsubscribeGenericTopics) {
        this.unsubscribeTopics = unsubscribeTopics;
        this.unsubscribeGenericTopics = unsubscribeGenericTopics;
    }

    public static UnsubscribeMessage deserialize(ThriftProtocol iprot) {
        List<Integer> unsubscribeTopics = null;
        List<String> unsubscribeGenericTopics = null;
        iprot.readStructBegin();
        while (true) {
            FieldDescriptor field = iprot.readFieldBegin();
            if (field.type == 0) {
                iprot.readStructEnd();
                return new UnsubscribeMessage(unsubscribeTopics, unsubscribeGenericTopics);
            }
            switch (field.id) {
                case 1:
                    if (field.type != 15) {
                        ThriftSkipper.skip(iprot, field.type);
                        break;
                    } else {
                        ListHeader header = iprot.readListBegin();
                        // Math.max keeps the capacity at 0 when the size is negative, for example
                        // -1. Without it, ArrayList would throw IllegalArgumentException before
                        // the size check below could report the error.
                        unsubscribeTopics = new ArrayList<>(Math.max(0, header.size));
                        // a negative list size is rejected by the protocol
                        if (header.size < 0) {
                            ThriftProtocol.throwNegativeSize();
                            throw new RuntimeException("Redex: Unreachable code after no-return invoke");
                        }
                        // Reads exactly header.size i32 values. A size of 0 gives an empty list
                        // rather than null, so the field still counts as present.
                        for (int i = 0; i < header.size; i++) {
                            unsubscribeTopics.add(Integer.valueOf(iprot.readI32()));
                        }
                        break;
                    }
                case 2:
                    if (field.type != 15) {
                        ThriftSkipper.skip(iprot, field.type);
                        break;
                    } else {
                        ListHeader header = iprot.readListBegin();
                        // Uses the same sizing and negative check as field 1, but reads each
                        // element with readString.
                        unsubscribeGenericTopics = new ArrayList<>(Math.max(0, header.size));
                        if (header.size < 0) {
                            ThriftProtocol.throwNegativeSize();
                            throw new RuntimeException("Redex: Unreachable code after no-return invoke");
                        }
                        for (int i = 0; i < header.size; i++) {
                            unsubscribeGenericTopics.add(iprot.readString());
                        }
                        break;
                    }
                default:
                    // Unknown field ids are skipped by their wire type.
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
        if (this.unsubscribeTopics != null) {
            oprot.writeFieldBegin(UNSUBSCRIBE_TOPICS_FIELD_DESC);
            // The header records the element type and the current size, and the loop must then
            // write exactly that many elements. The list must not change while the write runs.
            oprot.writeListBegin(new ListHeader((byte) 8, this.unsubscribeTopics.size()));
            for (Integer value : this.unsubscribeTopics) {
                // intValue() unboxes each element, so a null element here would throw
                // NullPointerException.
                oprot.writeI32(value.intValue());
            }
        }
        if (this.unsubscribeGenericTopics != null) {
            oprot.writeFieldBegin(UNSUBSCRIBE_GENERIC_TOPICS_FIELD_DESC);
            oprot.writeListBegin(new ListHeader((byte) 11, this.unsubscribeGenericTopics.size()));
            for (String value : this.unsubscribeGenericTopics) {
                oprot.writeString(value);
            }
        }
        // Ends the struct, so the read loop in deserialize sees type 0 and returns.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnsubscribeMessage)) {
            return false;
        }
        UnsubscribeMessage that = (UnsubscribeMessage) other;
        // Each list is passed with its presence flags to isEqualList, and both checks must pass
        // for the objects to be equal.
        if (!(ThriftUtil.isEqualList(this.unsubscribeTopics != null, that.unsubscribeTopics != null, this.unsubscribeTopics, that.unsubscribeTopics) && ThriftUtil.isEqualList(this.unsubscribeGenericTopics != null, that.unsubscribeGenericTopics != null, this.unsubscribeGenericTopics, that.unsubscribeGenericTopics))) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // deepHashCode calls each List's own hashCode, which depends on its elements in order.
        return Arrays.deepHashCode(new Object[]{this.unsubscribeTopics, this.unsubscribeGenericTopics});
    }
}
