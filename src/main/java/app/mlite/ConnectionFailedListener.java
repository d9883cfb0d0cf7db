/*
 * Listener that receives the ConnectionResult for a failed connection.
 */
package app.mlite;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionFailedListener {
    void onConnectionFailed(ConnectionResult connectionResult);
}
