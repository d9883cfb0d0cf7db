/*
 * Accepts a file only when the given collection does not contain it, so FileDeleter walks skip
 * those files.
 */
package app.mlite;

import java.io.File;
import java.io.FileFilter;
import java.util.Collection;

public final class FileDeletionFilter implements FileFilter {
  public final Collection excludedFiles;

  @Override
  public final boolean accept(File file) {
    return !excludedFiles.contains(file);
  }

  public FileDeletionFilter(Collection excludedFiles) {
    this.excludedFiles = excludedFiles;
  }
}
