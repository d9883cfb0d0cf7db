/*
 * Relays audio focus changes to a wrapped listener on the looper of a given handler.
 * onAudioFocusChange posts a message that carries the change in arg1, and handleMessage then runs
 * on that looper and forwards the value to the listener.
 */
package app.mlite;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;

public final class AudioFocusHandler implements AudioManager.OnAudioFocusChangeListener, Handler.Callback {
    public final Handler mCallerHandler;
    public final AudioManager.OnAudioFocusChangeListener mListener;

    public AudioFocusHandler(AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener, Handler handler) {
        this.mListener = onAudioFocusChangeListener;
        // Only the looper of the given handler is used, and it must not be null. This object
        // becomes the callback of a new handler, so the messages come back to handleMessage.
        this.mCallerHandler = new Handler(handler.getLooper(), this);
    }

    @Override
    public final boolean handleMessage(Message message) {
        // A message with any other what code is left unhandled by returning false, so only relayed
        // focus changes reach the listener.
        if (message.what != 2782386) {
            return false;
        }
        this.mListener.onAudioFocusChange(message.arg1);
        return true;
    }

    @Override
    public final void onAudioFocusChange(int i) {
        Handler handler = this.mCallerHandler;
        handler.sendMessage(Message.obtain(handler, 2782386, i, 0));
    }
}
