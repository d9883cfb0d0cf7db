package app.mlite;

/**
 * A statement that can be run as part of a query batch.
 */
public interface Queryable {
}
