/*
 * Mutable slot for an ExperienceRegistryHolder, filled lazily by SendLatencyReporter.
 */
package app.mlite;

public final class ExperienceHolder {
    public ExperienceRegistryHolder registry;
}
