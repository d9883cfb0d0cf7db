/*
 * Adds nothing to BaseResult; it only gives a distinct final subtype.
 */
package app.mlite;

public final class CachedResult extends BaseResult {}
