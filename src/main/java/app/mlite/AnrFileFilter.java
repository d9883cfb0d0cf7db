/*
 * Accepts only file names ending in "_anr", whatever the directory.
 */
package app.mlite;

import java.io.File;
import java.io.FilenameFilter;

public final class AnrFileFilter implements FilenameFilter {
  @Override
  public final boolean accept(final File directory, final String fileName) {
    return fileName.endsWith("_anr");
  }
}
