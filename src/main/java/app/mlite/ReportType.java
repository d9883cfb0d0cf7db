package app.mlite;

/** The type of a crash report, with the prefix of its file name. */
public enum ReportType {
  /**
   * The prefix is the start of the report's file name.
   */
  CRITICAL_REPORT("critical_"),
  LARGE_REPORT("large_");

  public String prefix;

  ReportType(String prefix) {
    this.prefix = prefix;
  }

  public String getPrefix() {
    return prefix;
  }
}
