package app.mlite;

/**
 * Maps an int code to a bit mask.
 */
public abstract class CodeMaskLookup {
    public abstract long maskFor(int code);
}
