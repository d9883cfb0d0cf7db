package app.mlite;

/**
 * The source of thread data that a view model holds.
 */
public interface ThreadRepository {
}
