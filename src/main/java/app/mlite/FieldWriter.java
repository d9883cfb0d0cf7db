package app.mlite;

/**
 * Writes the fields of one row (or the arguments of one update) into a compiled statement.
 */
public interface FieldWriter extends BindStatement {
}
