package app.mlite;

/**
 * Carries no members; types implement it only to be tagged.
 */
public interface Marker {}
