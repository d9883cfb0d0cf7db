/*
 * Indenter that has no members of its own, exposed through one shared instance.
 */
package app.mlite;

import java.io.Serializable;

public class NoOpIndenter implements Indenter, Serializable {
    public static final NoOpIndenter INSTANCE = new NoOpIndenter();
}
