package app.mlite;

/** Who the MQTT client connects as: the user's id and the token that the server takes as password. */
public final class AuthInfo {
    public final Long mUserId;
    public final String mMqttAuthToken;

    public AuthInfo(Long userId, String mqttAuthToken) {
        this.mUserId = userId;
        this.mMqttAuthToken = mqttAuthToken;
    }
}
