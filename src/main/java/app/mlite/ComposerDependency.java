package app.mlite;

import android.os.Bundle;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/**
 * A send session of the composer or the share screen: the launch extras, the saved state and the
 * tracking codes that go along with what is sent.
 */
public final class ComposerDependency {
    public final Bundle extras;
    public final Bundle savedState;
    public final boolean inline;
    public String trackingCodes;

    public ComposerDependency(Bundle extras, Bundle savedState, boolean inline) {
        this.extras = extras;
        this.savedState = savedState;
        this.inline = inline;
        if (savedState != null) {
            this.trackingCodes = savedState.getString("bundle_key_tracking_codes");
        } else if (extras != null) {
            this.trackingCodes = extras.getString("extra_tracking_codes");
        }
    }

    /**
     * Sends what the composer produced into the thread: picked or captured media go to the media
     * send pipeline, anything else (a text, a sticker or a custom emoji) to MessageSender, with
     * this session's tracking codes.
     */
    public void deliver(ThreadKey threadKey, int messageType, int launchSource, Object data, Bundle sendExtras) {
        if (data instanceof MediaSendRequest) {
            MediaSendModule.sendPipeline.send(threadKey.toString(), (MediaSendRequest) data);
        } else {
            MessageSender.send(threadKey, messageType, data, trackingCodes);
        }
    }
}
