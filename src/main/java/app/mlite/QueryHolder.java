/*
 * Holds one QueryRegistry, created when this class loads.
 */
package app.mlite;

public final class QueryHolder {
    public static final QueryRegistry instance = new QueryRegistry();
}
