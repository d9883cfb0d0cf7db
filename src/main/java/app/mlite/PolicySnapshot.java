package app.mlite;

import java.util.Set;

/**
 * What is known about an installer app: whether it is enabled, its kind (CollectorIds.SYSTEM or
 * USER), its signature state (CollectorIds.UNKNOWN or BAD_SIGNATURE), its version code, its API
 * level and the package operations it may perform.
 */
public final class PolicySnapshot {
    public final boolean enabled;
    public final Integer kind;
    public final int maximum;
    public final int versionCode;
    public final int apiLevel;
    public final Set<PackageOperation> entries;

    public PolicySnapshot(boolean enabled, Integer kind, int maximum, int versionCode, int apiLevel, Set<PackageOperation> entries) {
        this.enabled = enabled;
        this.kind = kind;
        this.maximum = maximum;
        this.versionCode = versionCode;
        this.apiLevel = apiLevel;
        this.entries = entries;
    }
}
