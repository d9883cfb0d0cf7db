/*
 * Listener that passes every log-level change on to the native msys Log.
 */
package app.mlite;

import com.facebook.msys.mci.Log;

public final class LogLevelSetter implements LogLevelListener {
    @Override
    public void onLevelChanged(int logLevel) {
        Log.setLogLevel(logLevel);
    }
}
