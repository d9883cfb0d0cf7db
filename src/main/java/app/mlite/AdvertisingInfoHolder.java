/*
 * Immutable pair of a Play services advertising-id Info and an int sequence, copied from a
 * GmsAdvertisingResult. Value equality covers both fields, so holders with equal info but
 * different sequence numbers are distinct.
 */
package app.mlite;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public final class AdvertisingInfoHolder {
    public final AdvertisingIdClient.Info advertisingInfo;
    public final int sequence;

    public AdvertisingInfoHolder(GmsAdvertisingResult gmsAdvertisingResult) {
        this.advertisingInfo = gmsAdvertisingResult.advertisingInfo;
        this.sequence = gmsAdvertisingResult.sequence;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdvertisingInfoHolder)) {
            return false;
        }
        AdvertisingInfoHolder advertisingInfoHolder = (AdvertisingInfoHolder) obj;
        return NullCheckUtil.equal(this.advertisingInfo, advertisingInfoHolder.advertisingInfo) && this.sequence == advertisingInfoHolder.sequence;
    }

    @Override
    public final int hashCode() {
        // The hash is seeded at 1 through NullCheckUtil.hash and then combined with the sequence
        // using the 31 multiplier, which keeps it consistent with equals.
        return (NullCheckUtil.hash(1, this.advertisingInfo) * 31) + this.sequence;
    }
}
