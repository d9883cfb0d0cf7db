package app.mlite;

/**
 * Receives the story threads that the story settings load; the loaded setting becomes the saved
 * one, so leaving the screen asks nothing until the user picks another.
 */
public final class SettingsLoadCallback implements CursorCallback {
    public final StorySettingsController controller;

    public SettingsLoadCallback(StorySettingsController controller) {
        this.controller = controller;
    }

    @Override
    public void onCursorLoaded(Object result) {
        StorySettingsController controller = this.controller;
        controller.savedValue = controller.initialValue;
    }
}
