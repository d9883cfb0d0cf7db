package app.mlite;

/**
 * Carries no members; types implement it only to be tagged.
 * Empty interface; implementing it adds no methods to a type.
 */
public interface Marker {}
