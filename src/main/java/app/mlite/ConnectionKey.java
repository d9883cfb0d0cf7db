/*
 * Keys a service binding by its package name. equals and hashCode use only packageName, through
 * the null-safe Objects calls, so two keys for the same package count as one in a map.
 */
package app.mlite;

import java.util.Objects;

/** Names a service binding by the package of the service. */
public final class ConnectionKey {
    public final String packageName;

    public ConnectionKey(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ConnectionKey && Objects.equals(packageName, ((ConnectionKey) other).packageName);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(packageName);
    }

    @Override
    public String toString() {
        return packageName;
    }
}
