/*
 * Pairs a client key with a Play services Feature so the pair can serve as a value in hashed
 * collections and readable logs.
 */
package app.mlite;

import com.google.android.gms.common.Feature;

import java.util.Arrays;

public final class FeatureKeyPair {
    public final ClientKeyInfo key;
    public final Feature feature;

    @Override
    public final boolean equals(Object obj) {
        if (obj == null || !(obj instanceof FeatureKeyPair)) {
            return false;
        }
        FeatureKeyPair other = (FeatureKeyPair) obj;
        if (!Equality.areEqual(this.key, other.key) || !Equality.areEqual(this.feature, other.feature)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Unlike ClientKeyInfo, the hash is recomputed on each call from both fields, the same
        // fields that equals compares.
        return Arrays.hashCode(new Object[]{this.key, this.feature});
    }

    @Override
    public final String toString() {
        ToStringHelper helper = new ToStringHelper(this);
        helper.add("key", this.key);
        helper.add("feature", this.feature);
        return helper.toString();
    }

    public FeatureKeyPair(ClientKeyInfo key, Feature feature) {
        this.key = key;
        this.feature = feature;
    }
}
