package app.mlite;

/** The playback of a video story, which the viewer pauses and resumes. */
public interface StoryPlayback {
    void setPaused(boolean paused);
}
