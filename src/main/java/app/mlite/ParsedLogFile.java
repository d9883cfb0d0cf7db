/*
 * Immutable holder for a native log's type char, its name without the extension, and the file's
 * last-modified time.
 */
package app.mlite;

/**
 * Represents a parsed AppState native log.
 */
public final class ParsedLogFile {
  public final char logType;
  public final String logName;
  public final long lastModified;

  public ParsedLogFile(char logType, String logName, long lastModified) {
    this.logType = logType;
    this.logName = logName;
    this.lastModified = lastModified;
  }
}
