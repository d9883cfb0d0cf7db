/*
 * Immutable value built from an AdsTrackingStatusData snapshot. It copies the advertiser id, a
 * tracking flag and a timestamp into final fields, and equals and hashCode compare all three, so
 * identities built from matching snapshots compare equal.
 */
package app.mlite;

public final class AdIdentity {
    public final String advertiserId;
    public final long cacheTime;
    public final boolean limitAdTracking;

    public AdIdentity(AdsTrackingStatusData adsTrackingStatusData) {
        String str = adsTrackingStatusData.advertiserId;
        NullCheckUtil.checkNotNull(str, "advertiserId");
        this.advertiserId = str;
        // limitAdTracking takes the source's trackingEnabled value as it is, with no inversion.
        this.limitAdTracking = adsTrackingStatusData.trackingEnabled;
        this.cacheTime = adsTrackingStatusData.eventLoggedTimestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdIdentity)) {
            return false;
        }
        AdIdentity adIdentity = (AdIdentity) obj;
        return NullCheckUtil.equal(this.advertiserId, adIdentity.advertiserId) && this.limitAdTracking == adIdentity.limitAdTracking && this.cacheTime == adIdentity.cacheTime;
    }

    @Override
    public final int hashCode() {
        // Uses the 31-multiplier scheme. 1231 and 1237 are the values Boolean.hashCode gives for
        // true and false, and the last term folds the 64-bit time the way Long.hashCode does.
        int hash = (NullCheckUtil.hash(1, this.advertiserId) * 31) + (this.limitAdTracking ? 1231 : 1237);
        long j = this.cacheTime;
        return (hash * 31) + ((int) (j ^ (j >>> 32)));
    }
}
