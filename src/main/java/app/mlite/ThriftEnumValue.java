package app.mlite;

/**
 * A Thrift enum field's value as it goes over the wire (an i32). Two values of the same kind are
 * equal when their numbers are.
 */
public abstract class ThriftEnumValue implements ThriftEnum {
    private final int value;

    protected ThriftEnumValue(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }

    @Override
    public final boolean equals(Object other) {
        return other != null && other.getClass() == getClass() && ((ThriftEnumValue) other).value == value;
    }

    @Override
    public final int hashCode() {
        return getClass().hashCode() * 31 + value;
    }

    @Override
    public final String toString() {
        return Integer.toString(value);
    }
}
