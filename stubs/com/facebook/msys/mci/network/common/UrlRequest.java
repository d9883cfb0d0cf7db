// Stand-in for outside code (msys): a request that the engine hands to the app's network session; passed through untouched.
package com.facebook.msys.mci.network.common;

public class UrlRequest {
}
