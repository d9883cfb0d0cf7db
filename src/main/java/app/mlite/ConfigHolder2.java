/*
 * Immutable wrapper that carries one AppConfig reference, set at construction.
 */
package app.mlite;

public final class ConfigHolder2 {
    public final AppConfig config;

    public ConfigHolder2(AppConfig config) {
        this.config = config;
    }
}
