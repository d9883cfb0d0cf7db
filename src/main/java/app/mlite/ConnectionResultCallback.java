/*
 * Callback that receives a single ConnectionResult value.
 */
package app.mlite;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionResultCallback {
    void onConnectionResult(ConnectionResult connectionResult);
}
