package app.mlite;

/**
 * The credentials of a connect sent without the stored hash (null when the hash was sent): after
 * the server accepts them, their hash is stored for the next connect of mClient.
 */
public final class ReconnectState {
    public final MqttClient mClient;
    public String mUserAgent;
    public String mAuthToken;

    public ReconnectState(MqttClient client) {
        this.mClient = client;
    }
}
