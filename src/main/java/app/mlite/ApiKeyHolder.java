/*
 * Exposes one shared default key instance to every implementing type.
 */
package app.mlite;

public interface ApiKeyHolder {
    public static final DefaultKey defaultKey = new DefaultKey();
}
