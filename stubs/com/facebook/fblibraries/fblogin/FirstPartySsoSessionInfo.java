// Stand-in for outside code (fblibraries fblogin): the session of an account that another app on the device is signed in with.
package com.facebook.fblibraries.fblogin;

import android.os.Parcel;

public final class FirstPartySsoSessionInfo {
    public final String userId;
    public final String accessToken;
    public final SsoSource ssoSource;

    public FirstPartySsoSessionInfo(String userId, String accessToken, SsoSource ssoSource) {
        this.userId = userId;
        this.accessToken = accessToken;
        this.ssoSource = ssoSource;
    }

    /** Reads user id, token, then the source's name and type. */
    public FirstPartySsoSessionInfo(Parcel parcel) {
        this(parcel.readString(), parcel.readString(), new SsoSource(parcel.readString(), parcel.readString()));
    }
}
