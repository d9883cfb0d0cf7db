/*
 * Copies the full contents of a checked asset descriptor into a file, creating or overwriting it.
 * Both streams are closed even when the copy throws.
 */
package app.mlite;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileCopier {
    public static void copyDescriptorToFile(SafeAssetDescriptor afd, File outFile) throws IOException {
        try (InputStream in = afd.descriptor.createInputStream();
             OutputStream out = new FileOutputStream(outFile)) {
            IoUtil.copy(in, out, null);
        }
    }
}
