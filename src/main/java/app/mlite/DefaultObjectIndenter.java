package app.mlite;

import java.io.Serializable;

/**
 * Pretty-printing indenter for object entries: each entry on its own line, indented by two
 * spaces per level.
 */
public final class DefaultObjectIndenter implements Indenter, Serializable {
    public static final DefaultObjectIndenter INSTANCE = new DefaultObjectIndenter();
    private static final long serialVersionUID = 1L;
}
