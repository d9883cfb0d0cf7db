package app.mlite;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * The advertising info read from Play services (null when it could not be read) and the Play
 * services availability code that came with it.
 */
public final class GmsAdvertisingResult {
    public AdvertisingIdClient.Info advertisingInfo;
    public int sequence;
}
