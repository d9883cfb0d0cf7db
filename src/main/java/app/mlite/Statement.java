package app.mlite;

/**
 * A compiled insert or update of one table. Its values are bound through the writer (the same
 * object is reachable as writer, fields, binder and bindings) and execute() runs it inside the
 * transaction that compiled it.
 */
public abstract class Statement implements ContentUpdater {
    public final BindStatement bindings;
    public final FieldWriter writer;
    public final FieldWriter fields;
    public final RowBinder binder;

    public Statement(BindStatement bindings) {
        this.bindings = bindings;
        this.writer = (FieldWriter) bindings;
        this.fields = this.writer;
        this.binder = (RowBinder) bindings;
    }

    @Override
    public int execute() {
        return bindings.execute();
    }

    /** Runs the statement and returns how many rows it changed. */
    public int executeUpdateDelete() {
        return bindings.execute();
    }
}
