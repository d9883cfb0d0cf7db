package app.mlite;

/**
 * Base of holders that keep one object fetched from a Context.
 */
public abstract class BaseHolder {
}
