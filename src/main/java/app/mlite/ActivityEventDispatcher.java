package app.mlite;

/** Keeps the last activity result and permission answer that a base activity got. */
public final class ActivityEventDispatcher {
    public int lastRequestCode = -1;
    public int lastPermissionRequestCode = -1;
    public boolean lastAnswerAfterStateSaved;
    /** Gets the results and permission answers too, when the activity shares one with its fragments. */
    public ActionDispatcher actionDispatcher;

    public void onActivityResult(int requestCode) {
        lastRequestCode = requestCode;
        if (actionDispatcher != null) {
            actionDispatcher.onActivityResult(requestCode);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, boolean stateSaved) {
        lastPermissionRequestCode = requestCode;
        lastAnswerAfterStateSaved = stateSaved;
        if (actionDispatcher != null) {
            actionDispatcher.onRequestPermissionsResult(requestCode, permissions, grantResults, stateSaved);
        }
    }
}
