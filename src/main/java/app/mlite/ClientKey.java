package app.mlite;

/** Identifies the client of one Api; keys compare by identity. */
public final class ClientKey {
}
