package app.mlite;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Whether Google Play services are usable on this device: 0 (ConnectionResult.SUCCESS) when they
 * are, else the ConnectionResult error code.
 */
public final class GooglePlayServicesAvailability {
    public static final GooglePlayServicesAvailability instance = new GooglePlayServicesAvailability();

    public int isAvailable(Context context, int minApkVersion) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, minApkVersion);
    }
}
