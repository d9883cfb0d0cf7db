// Stand-in for outside code (rsys): a WebRTC video frame as the call engine takes it.
package com.facebook.rsys.rtc;

import org.webrtc.VideoFrame;

public final class RSVideoFrame {
    public final VideoFrame frame;

    public RSVideoFrame(VideoFrame frame) {
        this.frame = frame;
    }
}
