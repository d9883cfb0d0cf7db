package app.mlite;

/** Statement of CustomEmojiUpdater; its values are bound through the writer. */
public final class CustomEmojiStatement extends Statement {
    public CustomEmojiStatement(BindStatement bindings) {
        super(bindings);
    }
}
