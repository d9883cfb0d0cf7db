// Stand-in for outside code (fblibraries fblogin): names the app and kind of account a single sign-on came from.
package com.facebook.fblibraries.fblogin;

public final class SsoSource {
    public final String name;
    public final String type;

    public SsoSource(String name, String type) {
        this.name = name;
        this.type = type;
    }
}
