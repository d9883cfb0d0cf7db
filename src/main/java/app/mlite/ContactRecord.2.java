package app.mlite;

/**
 * All behaviour comes from ContactRecordBase.
 */
public final class ContactRecord extends ContactRecordBase {}
