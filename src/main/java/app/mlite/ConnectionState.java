/*
 * Reports true only when the system ConnectivityManager gives an active network that is connected,
 * and false in every other case.
 */
package app.mlite;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Whether the device has a network connection now. */
public final class ConnectionState {
    private ConnectionState() {
    }

    public static boolean isConnected() {
        Context context = AppContextProvider.getContext();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService can give null here, and the answer is then offline.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
