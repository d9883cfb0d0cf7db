/*
 * Exposes one shared static HashMap, created empty with initial capacity 0.
 */
package app.mlite;

import java.util.HashMap;

public final class ReactionCache {
    public static final HashMap cache = new HashMap(0);
}
