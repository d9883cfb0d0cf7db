package app.mlite;

/**
 * The login side of the graph API session.
 */
public class GraphSession {
}
