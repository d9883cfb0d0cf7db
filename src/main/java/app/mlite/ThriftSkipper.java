package app.mlite;

/** Reads past a value of a given Thrift type that the reader does not keep. */
public final class ThriftSkipper {
    private ThriftSkipper() {
    }

    public static void skip(ThriftProtocol protocol, byte type) {
        switch (type) {
            case 2:
                protocol.readBool();
                break;
            case 3:
                protocol.readByte();
                break;
            case 4:
                protocol.readDouble();
                break;
            case 6:
                protocol.readI16();
                break;
            case 8:
                protocol.readI32();
                break;
            case 10:
                protocol.readI64();
                break;
            case 11:
                protocol.readBinary();
                break;
            case 12:
                protocol.readStructBegin();
                while (true) {
                    FieldDescriptor field = protocol.readFieldBegin();
                    if (field.type == 0) {
                        break;
                    }
                    skip(protocol, field.type);
                }
                protocol.readStructEnd();
                break;
            case 13: {
                int[] map = protocol.readMapBegin();
                for (int i = 0; i < map[0]; i++) {
                    skip(protocol, (byte) map[1]);
                    skip(protocol, (byte) map[2]);
                }
                break;
            }
            case 14:
            case 15: {
                ListHeader header = protocol.readListBegin();
                for (int i = 0; i < header.size; i++) {
                    skip(protocol, header.elemType);
                }
                break;
            }
            default:
                throw new IllegalStateException("Unknown Thrift type " + type);
        }
    }
}
