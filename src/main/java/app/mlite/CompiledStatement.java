package app.mlite;

/** A compiled statement whose placeholder values are bound through its arguments. */
public abstract class CompiledStatement extends Statement {
    public final StatementArguments arguments;

    public CompiledStatement(BindStatement bindings) {
        super(bindings);
        this.arguments = new StatementArguments(bindings);
    }
}
