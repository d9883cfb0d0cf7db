/*
 * Pairs a named context entry with a file and a fixed regex for paths lib/<dir>/<name>.so,
 * capturing both parts.
 */
package app.mlite;

import android.content.Context;

import java.io.File;

public class NativeLibrary extends ContextEntry {
    public final File file;
    public final String libPattern;

    public NativeLibrary(Context context, String libName, File file) {
        super(context, libName);
        this.file = file;
        this.libPattern = "^lib/([^/]+)/([^/]+\\.so)$";
    }
}
