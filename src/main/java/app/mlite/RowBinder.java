package app.mlite;

/**
 * Binds the values of one row to a compiled statement.
 */
public interface RowBinder extends BindStatement {
}
