package app.mlite;

/** Base of the fields that pair an error reporting component with its config. */
public abstract class BaseField {
}
