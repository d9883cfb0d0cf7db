// Stand-in for outside code (msys): the network session that native clients send requests through; here only passed along.
package com.facebook.msys.mci;

public class NetworkSession {
}
