package app.mlite;

import com.facebook.liblite.mqttnano.android.PubSubManagerImpl$2;

/**
 * The app's live connection: the MQTT connection in use, if any (guarded by this object).
 */
public final class ConnectivityState {
    public MqttConnection connection;

    public synchronized void setConnection(MqttConnection connection) {
        this.connection = connection;
    }

    /** Closes the connection in use on a background thread. */
    public void closeConnection() {
        BackgroundExecutor.execute(new PubSubManagerImpl$2(this));
    }
}
