// Stand-in for outside code (ACRA): an ANR detector that can be paused while the app is in the background.
package com.facebook.acra.anr;

public interface IANRDetector {
    void pause();

    void resume();
}
