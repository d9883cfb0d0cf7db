package app.mlite;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;

/**
 * Keeps the last activity result an activity received (request code and data).
 */
public final class ActivityResultHandler {
    public final Activity activity;
    public int lastRequestCode = -1;
    public Intent lastData;
    /** The composer buttons whose pickers are open, by request code; each gets its answer once. */
    public final SparseArray<FileComposerButton> pickers = new SparseArray<>();

    public ActivityResultHandler(Activity activity) {
        this.activity = activity;
    }

    public void onActivityResult(int requestCode, Intent data) {
        lastRequestCode = requestCode;
        lastData = data;
        FileComposerButton picker = pickers.get(requestCode);
        if (picker != null) {
            pickers.remove(requestCode);
            picker.onPickerResult(data);
        }
    }
}
