/*
 * Immutable wrapper around one ExperienceSpec, created lazily by SendLatencyReporter.
 */
package app.mlite;

public final class ExperienceRegistryHolder {
    public final ExperienceSpec experience;

    public ExperienceRegistryHolder(ExperienceSpec experience) {
        this.experience = experience;
    }
}
