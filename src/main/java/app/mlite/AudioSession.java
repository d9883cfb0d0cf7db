package app.mlite;

import android.content.Context;
import android.media.AudioManager;

/**
 * Routes call audio as the app model says: communication mode while a call is set up or going
 * on, the speaker when the earpiece is off, and normal mode again once the call has ended.
 */
public final class AudioSession {
    private static final int STATE_ENDED = 4;

    public final EventListener listener = new EventListener() {
        @Override
        public void onEvent(Event event) {
            if (event instanceof AppModelChangedEvent) {
                apply(((AppModelChangedEvent) event).appModel);
            }
        }
    };

    void apply(AppModel model) {
        AudioManager audioManager =
            (AudioManager) AppContextProvider.getContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return;
        }
        if (model.state == STATE_ENDED || model.callId == null) {
            audioManager.setSpeakerphoneOn(false);
            audioManager.setMode(AudioManager.MODE_NORMAL);
        } else {
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            audioManager.setSpeakerphoneOn(model.speakerOn);
        }
    }
}
