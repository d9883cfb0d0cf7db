package app.mlite;

import java.io.File;

/**
 * A directory that holds the app's native libraries (lib<name>.so files).
 */
public final class NativeLibrarySource {
    public final File directory;

    public NativeLibrarySource(File directory) {
        this.directory = directory;
    }

    /** The library's file in this directory, or null when it is not there. */
    public File find(String fileName) {
        File file = new File(directory, fileName);
        return file.isFile() ? file : null;
    }

    /**
     * The libraries that the named one needs, or null when this source does not hold it or
     * cannot tell.
     */
    public String[] getLibraryDependencies(String fileName) {
        return null;
    }
}
