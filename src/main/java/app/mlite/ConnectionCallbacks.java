/*
 * Callback contract for learning when a connection is established or suspended, with a bundle or
 * an int passed along.
 */
package app.mlite;

import android.os.Bundle;

public interface ConnectionCallbacks {
    void onConnected(Bundle bundle);

    void onConnectionSuspended(int i);
}
