package app.mlite;

/**
 * An enum sent on the wire by its number, which may differ from its ordinal.
 */
public interface ThriftEnum {
    int getValue();
}
