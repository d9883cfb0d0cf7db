/*
 * Adds nothing to BaseRequest; it only gives a distinct final subtype.
 */
package app.mlite;

public final class CachedRequest extends BaseRequest {}
