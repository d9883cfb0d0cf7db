package app.mlite;

/**
 * Foreign keys before API 16, set with the PRAGMA statement.
 */
public final class LegacyForeignKeyPragma extends ForeignKeyPragma {
}
