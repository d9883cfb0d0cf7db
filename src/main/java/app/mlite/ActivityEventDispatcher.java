package app.mlite;

/** Keeps the last activity result and permission answer that a base activity got. */
public final class ActivityEventDispatcher {
    public int lastRequestCode = -1;
    public int lastPermissionRequestCode = -1;
    public boolean lastAnswerAfterStateSaved;

    public void onActivityResult(int requestCode) {
        lastRequestCode = requestCode;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, boolean stateSaved) {
        lastPermissionRequestCode = requestCode;
        lastAnswerAfterStateSaved = stateSaved;
    }
}
