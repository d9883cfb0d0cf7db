package app.mlite;

import java.io.Serializable;
import java.util.Objects;

/**
 * The persona that a server typing notification is sent as: its id (field 1, optional). A null id
 * is not written, and stays null when the field is missing on read.
 */
public final class Persona implements ThriftStruct, Serializable, Cloneable {

    public final Long id;

    public static final StructDescriptor STRUCT_DESC = new StructDescriptor("Persona");

    public static final FieldDescriptor ID_FIELD_DESC = new FieldDescriptor("id", (byte) 10, (short) 1);

    public Persona(Long id) {
        this.id = id;
    }

    /** Reads until the stop marker, skipping unknown ids and fields of another type. */
    public static Persona deserialize(ThriftProtocol iprot) {
        Long id = null;
        iprot.readStructBegin();
        while (true) {
            FieldDescriptor field = iprot.readFieldBegin();
            if (field.type == 0) {
                iprot.readStructEnd();
                return new Persona(id);
            }
            if (field.id == 1 && field.type == 10) {
                id = Long.valueOf(iprot.readI64());
            } else {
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
        oprot.writeStructBegin(STRUCT_DESC);
        if (this.id != null) {
            oprot.writeFieldBegin(ID_FIELD_DESC);
            oprot.writeI64(this.id.longValue());
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Persona && Objects.equals(this.id, ((Persona) other).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.id);
    }
}
