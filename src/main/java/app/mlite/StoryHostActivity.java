package app.mlite;

/** A screen or dialog that hands out the composer callbacks its story loads run through. */
public interface StoryHostActivity {
    ComposerCallbacks getComposerCallbacks();
}
