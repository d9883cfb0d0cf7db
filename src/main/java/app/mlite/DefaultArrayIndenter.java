package app.mlite;

import java.io.Serializable;

/**
 * Pretty-printing indenter for array values: a space between values, no line breaks.
 */
public final class DefaultArrayIndenter implements Indenter, Serializable {
    public static final DefaultArrayIndenter INSTANCE = new DefaultArrayIndenter();
    private static final long serialVersionUID = 1L;
}
