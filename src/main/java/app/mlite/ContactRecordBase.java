package app.mlite;

/**
 * The base of ContactRecord; it declares nothing that a caller uses.
 */
public abstract class ContactRecordBase {
}
