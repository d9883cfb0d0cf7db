/*
 * A value key made of an API, a key holder and a scope id, with equality over all three fields and
 * a hash fixed at construction.
 */
package app.mlite;

import java.util.Arrays;

public final class ClientKeyInfo {
    public final Api api;
    /**
     * The hash is computed once from the same three final fields that equals compares, so equal
     * instances always report equal hashes and the value never changes.
     */
    public final int cachedHash;
    public final ApiKeyHolder clientKey;
    public final String scopeId;

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ClientKeyInfo)) {
            return false;
        }
        ClientKeyInfo other = (ClientKeyInfo) obj;
        if (!Equality.areEqual(this.api, other.api) || !Equality.areEqual(this.clientKey, other.clientKey) || !Equality.areEqual(this.scopeId, other.scopeId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.cachedHash;
    }

    public ClientKeyInfo(Api api, ApiKeyHolder apiKeyHolder, String scopeId) {
        this.api = api;
        this.clientKey = apiKeyHolder;
        this.scopeId = scopeId;
        this.cachedHash = Arrays.hashCode(new Object[]{api, apiKeyHolder, scopeId});
    }
}
