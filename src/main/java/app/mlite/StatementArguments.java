package app.mlite;

/** The placeholder values of a compiled statement, bound by 0-based index. */
public final class StatementArguments {
    public final BindStatement bindings;

    public StatementArguments(BindStatement bindings) {
        this.bindings = bindings;
    }

    public void bindString(int index, String value) {
        bindings.bindString(index, value);
    }

    public void bindBoolean(int index, boolean value) {
        bindings.bindBoolean(index, value);
    }
}
