/*
 * Mutable holder for a single AppConfig reference, null until assigned.
 */
package app.mlite;

public final class ConfigHolder3 {
    public AppConfig config;
}
