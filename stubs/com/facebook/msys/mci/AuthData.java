// Stand-in for outside code (msys): the credentials of the signed-in user (access token and device id).
package com.facebook.msys.mci;

public final class AuthData {
    private final RedactedString accessToken;
    private final String deviceId;

    public AuthData(RedactedString accessToken, String deviceId) {
        this.accessToken = accessToken;
        this.deviceId = deviceId;
    }

    public RedactedString getAccessToken() {
        return accessToken;
    }

    public String getDeviceID() {
        return deviceId;
    }
}
