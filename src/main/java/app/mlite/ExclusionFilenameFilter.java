/*
 * Accepts a name only when none of the wrapped filters accept it. With no filters, every name
 * passes.
 */
package app.mlite;

import java.io.File;
import java.io.FilenameFilter;

public final class ExclusionFilenameFilter implements FilenameFilter {
  public final FilenameFilter[] filters;

  public ExclusionFilenameFilter(FilenameFilter... filters) {
    this.filters = filters;
  }

  @Override
  public final boolean accept(final File directory, final String fileName) {
    // The scan stops at the first wrapped filter that matches.
    for (FilenameFilter filter : filters) {
      if (filter.accept(directory, fileName)) {
        return false;
      }
    }
    return true;
  }
}
