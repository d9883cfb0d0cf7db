// Stand-in for outside code (heroplayer): the live state of a played stream; A0B is the state of a stream that is not live.
package com.facebook.video.heroplayer.ipc;

public enum LiveState {
    A0B
}
