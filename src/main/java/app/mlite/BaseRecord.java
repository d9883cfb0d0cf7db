package app.mlite;

/** Base of the plain records that reports are assembled from. */
public abstract class BaseRecord {
}
