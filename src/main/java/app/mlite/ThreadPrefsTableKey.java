/*
 * Empty interface ThreadPrefsTable uses as its class token.
 */
package app.mlite;

public interface ThreadPrefsTableKey {
}
