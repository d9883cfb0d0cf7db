package app.mlite;

/**
 * Base of result records.
 */
public abstract class BaseResult {
}
