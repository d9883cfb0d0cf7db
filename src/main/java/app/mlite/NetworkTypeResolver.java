package app.mlite;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * NetworkTypeResolver is responsible to resolve the current network type:
 * 1 not connected, 2 wifi, 3 mobile on the SIM's home network, 4 other mobile (roaming).
 */
public final class NetworkTypeResolver {
    /**
     * volatile so that the unlocked first null check sees a manager that another thread has fully
     * published.
     */
    public static volatile TelephonyManager telephonyManager;

    public static int getNetworkType(Context context, NetworkInfo networkInfo) {
        // The second check under the class lock means racing threads call getSystemService only
        // once.
        if (telephonyManager == null) {
            synchronized (NetworkTypeResolver.class) {
                // Double check to make sure if telephonyManager is initialized by other threads.
                if (telephonyManager == null) {
                    telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                }
            }
        }

        // A null or disconnected network returns 1 before any telephony query.
        if (networkInfo == null || !networkInfo.isConnected()) {
            return 1;
        }

        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return 2;
        }

        // Roaming reported by either the NetworkInfo or the TelephonyManager gives 4.
        if (!networkInfo.isRoaming() && !telephonyManager.isNetworkRoaming()) {
            String mcc = telephonyManager.getSimOperator();
            // An empty SIM operator or SIM country also falls through to 4.
            if (!TextUtils.isEmpty(mcc)) {
                String countryIso = telephonyManager.getSimCountryIso();
                // The SIM counts as home if the phone is CDMA, or if the network country and
                // operator match the SIM's.
                if (!TextUtils.isEmpty(countryIso)
                        && (telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA
                        || TextUtils.equals(telephonyManager.getNetworkCountryIso(), countryIso)
                        && TextUtils.equals(telephonyManager.getNetworkOperator(), mcc))) {
                    return 3;
                }
            }
        }
        return 4;
    }
}
