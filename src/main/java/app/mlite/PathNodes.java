package app.mlite;

/**
 * Helpers for morphing between two paths.
 */
public final class PathNodes {
    private PathNodes() {
    }

    /** Whether the paths have the same commands with the same numbers of parameters. */
    public static boolean canMorph(PathNode[] from, PathNode[] to) {
        if (from == null || to == null || from.length != to.length) {
            return false;
        }
        for (int i = 0; i < from.length; i++) {
            if (from[i].type != to[i].type || from[i].params.length != to[i].params.length) {
                return false;
            }
        }
        return true;
    }

    public static PathNode[] deepCopyNodes(PathNode[] source) {
        if (source == null) {
            return null;
        }
        PathNode[] copy = new PathNode[source.length];
        for (int i = 0; i < source.length; i++) {
            copy[i] = new PathNode(source[i]);
        }
        return copy;
    }
}
