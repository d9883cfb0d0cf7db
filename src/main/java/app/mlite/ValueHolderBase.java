package app.mlite;

/**
 * Base of holders that keep one config value.
 */
public abstract class ValueHolderBase {
}
