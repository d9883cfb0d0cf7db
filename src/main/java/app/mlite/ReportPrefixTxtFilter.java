/*
 * Accepts names that start with the prefix, end in ".txt" and have no underscore from one char
 * past the prefix onward. With prefix "a", both "ab.txt" and "a_1.txt" pass.
 */
package app.mlite;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Filter used to find all associated Nightwatch report files
 */
public final class ReportPrefixTxtFilter implements FilenameFilter {

  public final AppStateReport report;
  public final String prefix;

  public ReportPrefixTxtFilter(AppStateReport outer, String prefix){
    this.report = outer;
    this.prefix = prefix;
  }

  @Override
  public final boolean accept(File dir, String name) {
      return name.indexOf(this.prefix) == 0 &&
          name.indexOf('_', this.prefix.length() + 1) == -1 &&
          name.endsWith(".txt");
  }
}
