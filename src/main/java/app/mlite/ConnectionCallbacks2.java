/*
 * Connection callbacks: a Bundle on connect and an int code on suspension.
 */
package app.mlite;

import android.os.Bundle;

public interface ConnectionCallbacks2 {
    void onConnected(Bundle bundle);

    void onConnectionSuspended(int i);
}
