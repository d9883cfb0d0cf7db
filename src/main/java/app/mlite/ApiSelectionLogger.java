package app.mlite;

import android.util.Log;

/** Notes in the log that the camera API was chosen automatically. */
public final class ApiSelectionLogger {
    private ApiSelectionLogger() {
    }

    public static void logAutoSelected() {
        Log.i("CameraServiceFactory", "Camera API selected automatically: " + CameraApi.defaultApi);
    }
}
