package app.mlite;

/**
 * An index declaration, under the name some schema classes use.
 */
public final class SchemaIndex extends IndexDef {
    public SchemaIndex(boolean unique, String[] columns, String[] orders) {
        super(unique, columns, orders);
    }
}
