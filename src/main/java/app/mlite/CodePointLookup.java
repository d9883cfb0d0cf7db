package app.mlite;

/**
 * A state machine over code points kept in one array of (key, value) pairs. A state is a run of
 * pairs sorted by key; a code point takes the first pair whose key is not below it. The value is
 * the next state's run, start in the high 16 bits and end in the low 16 bits, or -1 for no way on.
 * A state whose first key is 0 accepts.
 */
public final class CodePointLookup {
    public final int[] entries;
    public final int size;

    public CodePointLookup(int[] entries) {
        this.entries = entries;
        this.size = entries.length;
    }
}
