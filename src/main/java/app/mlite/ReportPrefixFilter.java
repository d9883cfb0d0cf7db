/*
 * Accepts names that start with the prefix, end in ".txt" and have no underscore from one char
 * past the prefix onward. With prefix "a", "a_1.txt" passes but "a_1_2.txt" fails.
 */
package app.mlite;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Filter used to find all associated Nightwatch report files
 */
public final class ReportPrefixFilter implements FilenameFilter {

  public final AppStateReport report;
  public final String prefix;

  public ReportPrefixFilter(AppStateReport outer, String prefix){
    this.report = outer;
    this.prefix = prefix;
  }

  @Override
  public final boolean accept(File dir, String name) {
      return name.indexOf(this.prefix) == 0 &&
          !dir.equals(null) &&
          name.indexOf('_', this.prefix.length() + 1) == -1 &&
          name.endsWith(".txt");
  }
}
