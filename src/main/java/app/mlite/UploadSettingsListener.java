package app.mlite;

import java.util.List;

/** Receives the upload settings (one entry per setting) once they are known. */
public interface UploadSettingsListener {
    void onSettings(List settings);
}
