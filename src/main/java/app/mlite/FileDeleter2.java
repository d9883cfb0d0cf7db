/*
 * Deletes a file by its canonical path through NIO, so a failure, such as a missing file, throws
 * IOException instead of returning false.
 */
package app.mlite;

import java.io.File;
import java.io.IOException;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;

public final class FileDeleter2 {

  public static void deleteFile(File file) throws IOException {
    final FileSystem defaultFileSystem = FileSystems.getDefault();
    final Path filePath = defaultFileSystem.getPath(file.getCanonicalPath());
    Files.delete(filePath);
  }
}
