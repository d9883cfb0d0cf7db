package app.mlite;

import android.app.Activity;
import android.content.Intent;

/**
 * Keeps the last activity result an activity received (request code and data).
 */
public final class ActivityResultHandler {
    public final Activity activity;
    public int lastRequestCode = -1;
    public Intent lastData;

    public ActivityResultHandler(Activity activity) {
        this.activity = activity;
    }

    public void onActivityResult(int requestCode, Intent data) {
        lastRequestCode = requestCode;
        lastData = data;
    }
}
