package app.mlite;

/**
 * One command of SVG path data: its letter (M, L, C...) and its numbers.
 */
public final class PathNode {
    public char type;
    public final float[] params;

    public PathNode(char type, float[] params) {
        this.type = type;
        this.params = params;
    }

    public PathNode(PathNode other) {
        this(other.type, other.params.clone());
    }
}
