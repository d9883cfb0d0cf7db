/*
 * Holds four optional attribution fields attached to typing events and converts them to and from a
 * Thrift protocol stream. deserialize reads tagged fields until the stop marker and builds an
 * immutable instance. write emits only the non-null fields and then the stop marker, so each
 * method's output can be read by the other. equals and hashCode cover all four fields, with null
 * standing for an absent field.
 */
package app.mlite;

import java.io.Serializable;
import java.util.Arrays;

public final class TypingAttribution implements ThriftStruct, Serializable, Cloneable {

    /**
     * Each boxed Long and String field is null when the field was absent on the wire or was not
     * passed to the constructor.
     */
    public final Long inThreadAppId;
    public final Long pageId;
    public final String extensionType;
    public final String genericAttributionType;

    public static final StructDescriptor STRUCT_DESC = new StructDescriptor("TypingAttribution");

    /**
     * Thrift type 10 is i64, and 11 (below) is string. The short is the field id, which must match
     * the case labels in deserialize.
     */
    public static final FieldDescriptor IN_THREAD_APP_ID_FIELD_DESC = new FieldDescriptor("inThreadAppId", (byte) 10, (short) 1);

    public static final FieldDescriptor PAGE_ID_FIELD_DESC = new FieldDescriptor("pageId", (byte) 10, (short) 2);

    public static final FieldDescriptor EXTENSION_TYPE_FIELD_DESC = new FieldDescriptor("extensionType", (byte) 11, (short) 3);

    public static final FieldDescriptor GENERIC_ATTRIBUTION_TYPE_FIELD_DESC = new FieldDescriptor("genericAttributionType", (byte) 11, (short) 4);

    public TypingAttribution(Long inThreadAppId, Long pageId, String extensionType, String genericAttributionType) {
        this.inThreadAppId = inThreadAppId;
        this.pageId = pageId;
        this.extensionType = extensionType;
        this.genericAttributionType = genericAttributionType;
    }

    /**
     * Reads from the current position of iprot, which must be at the start of this struct. On
     * return the stream sits just past the struct's end, so callers such as TypingFromClient can
     * go on reading their own fields.
     */
    public static TypingAttribution deserialize(ThriftProtocol iprot) {
        Long inThreadAppId = null;
        Long pageId = null;
        String extensionType = null;
        String genericAttributionType = null;
        iprot.readStructBegin();
        while (true) {
            FieldDescriptor field = iprot.readFieldBegin();
            // Type 0 is the Thrift stop marker. Any field not seen by then keeps its initial null.
            if (field.type == 0) {
                iprot.readStructEnd();
                return new TypingAttribution(inThreadAppId, pageId, extensionType, genericAttributionType);
            }
            switch (field.id) {
                case 1:
                    // A known id with the wrong wire type is skipped instead of failing, as is any
                    // unknown id in the default branch. A stream with extra or retyped fields
                    // therefore still parses.
                    if (field.type != 10) {
                        ThriftSkipper.skip(iprot, field.type);
                        break;
                    } else {
                        inThreadAppId = Long.valueOf(iprot.readI64());
                        break;
                    }
                case 2:
                    if (field.type != 10) {
                        ThriftSkipper.skip(iprot, field.type);
                        break;
                    } else {
                        pageId = Long.valueOf(iprot.readI64());
                        break;
                    }
                case 3:
                    if (field.type != 11) {
                        ThriftSkipper.skip(iprot, field.type);
                        break;
                    } else {
                        extensionType = iprot.readString();
                        break;
                    }
                case 4:
                    if (field.type != 11) {
                        ThriftSkipper.skip(iprot, field.type);
                        break;
                    } else {
                        genericAttributionType = iprot.readString();
                        break;
                    }
                default:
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
        // A null field is left out entirely rather than written with a default, so a round trip
        // through deserialize restores null.
        if (this.inThreadAppId != null) {
            oprot.writeFieldBegin(IN_THREAD_APP_ID_FIELD_DESC);
            oprot.writeI64(this.inThreadAppId.longValue());
        }
        if (this.pageId != null) {
            oprot.writeFieldBegin(PAGE_ID_FIELD_DESC);
            oprot.writeI64(this.pageId.longValue());
        }
        if (this.extensionType != null) {
            oprot.writeFieldBegin(EXTENSION_TYPE_FIELD_DESC);
            oprot.writeString(this.extensionType);
        }
        if (this.genericAttributionType != null) {
            oprot.writeFieldBegin(GENERIC_ATTRIBUTION_TYPE_FIELD_DESC);
            oprot.writeString(this.genericAttributionType);
        }
        // This stop marker is what ends the read loop in deserialize. Without it, the reader would
        // run on into whatever data follows.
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
        if (!(other instanceof TypingAttribution)) {
            return false;
        }
        TypingAttribution that = (TypingAttribution) other;
        // Each comparison gets both presence flags as well as both values, with one call per field
        // in id order. The chain stops at the first mismatch.
        if (!(ThriftUtil.isEqualLong(this.inThreadAppId != null, that.inThreadAppId != null, this.inThreadAppId, that.inThreadAppId)
                && ThriftUtil.isEqualLong(this.pageId != null, that.pageId != null, this.pageId, that.pageId)
                && ThriftUtil.isEqualString(this.extensionType != null, that.extensionType != null, this.extensionType, that.extensionType)
                && ThriftUtil.isEqualString(this.genericAttributionType != null, that.genericAttributionType != null, this.genericAttributionType, that.genericAttributionType))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Arrays.deepHashCode hashes null elements as 0, so absent fields still contribute a fixed
        // value.
        return Arrays.deepHashCode(new Object[]{this.inThreadAppId, this.pageId, this.extensionType, this.genericAttributionType});
    }
}
