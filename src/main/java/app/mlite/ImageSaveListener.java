/*
 * Callback pair through which an image save reports its file or failure.
 */
package app.mlite;

import java.io.File;

public interface ImageSaveListener {
    void onSaveFailed(Exception exc);

    void onSaved(File file);
}
