/*
 * Holds attachment file paths. deleteAll deletes each listed file through FileDeleter3 and then
 * empties the list.
 */
package app.mlite;

import java.io.File;
import java.util.ArrayList;

public final class AttachmentStore {

    public final ArrayList<String> paths = new ArrayList<>();

    public final void deleteAll() {
        for (String path : paths) {
            FileDeleter3.deleteFile(new File(path));
        }
        paths.clear();
    }

}
