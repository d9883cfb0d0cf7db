package app.mlite;

import com.ralteria.mlite.audiorecorder.plugins.core.composerbutton.AudioRecorderFragment;

/** Where voice clips are recorded: the recorder panel, told when a clip reaches its length limit. */
public final class AudioSource {
    public final AudioRecorderFragment host;

    public AudioSource(AudioRecorderFragment host) {
        this.host = host;
    }
}
