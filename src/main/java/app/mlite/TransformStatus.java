package app.mlite;

/** How a transform step ended. */
public enum TransformStatus {
    SUCCESS,
    CANCELED,
    FAILED
}
