/*
 * Keeps the audio source and the current recording session, which is created at construction; the
 * volatile session makes writes from one thread visible to others.
 */
package app.mlite;

public final class RecordingSessionHolder {
    public final AudioSource audioSource;
    public volatile RecordingSession session;

    public RecordingSessionHolder(AudioSource audioSource) {
        this.audioSource = audioSource;
        this.session = new RecordingSession(this);
    }
}
