package app.mlite;

/**
 * The single client key shared through ApiKeyHolder.defaultKey; keys compare by identity.
 */
public final class DefaultKey {
}
