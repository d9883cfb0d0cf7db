/*
 * Provides static helpers for handling app state log files on disk. They pair a log file with its
 * companion file by path suffix and delete files, using a deletion path that depends on the API
 * level. Parse failures are reported through a ColdStartLogger with the stack trace, file size,
 * name and the status character read by AppStateLogParser. Files whose path prefix before a suffix
 * is not in a keep set are removed as unpaired. Instances hold a context, a config and a parser
 * that is null if building it threw.
 */
package app.mlite;

import android.content.Context;
import android.os.Build;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public abstract class AppStateLogReporter {
  public static final Object lock = new Object();
  public final Context context;
  public final AppStateLogParser logParser;
  public final ColdStartConfig reporter;

  /**
   * Looks for the entry of infoFiles whose absolute path equals the log file's absolute path
   * joined by StringUtils.concat with targetExtension. The first match is returned, and null comes
   * back when infoFiles is null or nothing matches.
   */
  public static File findMatchingFile(
      final File logFile, final File[] infoFiles, final String targetExtension) {
    if (infoFiles != null) {
      final String referenceFileName =
          StringUtils.concat(logFile.getAbsolutePath(), targetExtension);
      for (final File infoFile : infoFiles) {
        if (infoFile.getAbsolutePath().equals(referenceFileName)) {
          return infoFile;
        }
      }
    }
    return null;
  }

  public static void populateLogFileInfo(
      final ColdStartLogger coldStartLogger,
      final File logFile) {
    // Size and name are logged first, so they are recorded even for an empty file or when reading
    // the status fails; IO and parse errors are only logged, never rethrown.
    try {
      final long size = logFile.length();
      coldStartLogger.logLong("errorFileSize", size);
      coldStartLogger.logString("errorFileName", logFile.getName());
      // An empty file (size 0) has no status byte to read, so the method stops after the size and
      // name fields.
      if (size < 1) {
        return;
      }
      // try-with-resources closes both streams even when readStatus throws.
      try (final FileInputStream fileInputStream =
            new FileInputStream(logFile);
          final DataInputStream logInputStream =
            new DataInputStream(fileInputStream)) {
        final char status = AppStateLogParser.readStatus(logInputStream);
        coldStartLogger.logString("errorStatus", Character.toString(status));
      }
    } catch (IOException | LogParseException e) {
      Logger.logThrowableFormatted("AppStateReporter",
      e,
        "Failed to extract status from log file path: %s",
        logFile.getAbsolutePath());
    }
  }

  /**
   * From API 26 on, deletion goes through FileDeleter2, and an IOException is logged and ends the
   * method. Older versions use File.delete and log a failure with no throwable when it returns
   * false.
   */
  public static void deleteLogFile(final File logFile) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      try {
        FileDeleter2.deleteFile(logFile);
      } catch (IOException e) {
        Logger.logThrowableFormatted("AppStateReporter",
        e,
            "Failed to delete app state log file path: %s", logFile.getAbsolutePath());
        return;
      }
      logFile.getAbsolutePath();
    } else if (logFile.delete()) {
      logFile.getAbsolutePath();
    } else {
      Logger.logThrowableFormatted("AppStateReporter",
      null,
          "Failed to delete app state log file path: %s", logFile.getAbsolutePath());
    }
  }

  /**
   * Reports errors found during log parsing.
   *
   * @param e is the exception from log parsing.
   * @param logFile is the log file that it failed to parse.
   */
  public static void reportParseError(final Exception e, final File logFile) {
    final ColdStartLogger coldStartLogger =
        new ColdStartLogger();
    // The whole stack trace is rendered into one string so it can be logged as a single field.
    final StringWriter stringWriter = new StringWriter();
    final PrintWriter printWriter = new PrintWriter(stringWriter);
    e.printStackTrace(printWriter);
    coldStartLogger.logString("logParseError", stringWriter.toString());

    populateLogFileInfo(coldStartLogger, logFile);
    // Commit happens only when the logger is enabled; otherwise nothing collected here is
    // committed.
    if (coldStartLogger.enabled) {
      coldStartLogger.logger.commit();
    }
  }

  /**
   * Flattens the properties into key:value pairs joined by commas, e.g. entries a=1 and b=2 give
   * "a:1,b:2" in entry-set iteration order. A null Properties logs nothing. Keys and values are
   * cast to String, so non-String entries throw ClassCastException.
   */
  public static void addPropertiesField(final Properties properties,
      final ColdStartLogger coldStartLogger, final String key) {
    if (properties != null) {
      final StringBuilder builder = new StringBuilder();
      boolean first = true;
      for (Map.Entry<Object, Object> entry : properties.entrySet()) {
        if (!first) {
          builder.append(',');
        }
        first = false;
        builder.append((String) entry.getKey());
        builder.append(':');
        builder.append((String) entry.getValue());
      }
      coldStartLogger.logString(key, builder.toString());
    }
  }

  /**
   * Deletes each existing file whose path contains suffix and whose path up to the last occurrence
   * of suffix is not in keepers. For example, /d/a.log.info with suffix ".info" survives only if
   * keepers holds /d/a.log. Files without the suffix or already gone are left alone, and a null
   * array does nothing.
   */
  public static void deleteUnpairedLogFiles(
      final File[] logFiles,
      final String suffix,
      final Set keepers) {
    if (logFiles != null) {
      for (final File logFile : logFiles) {
        if (logFile.exists()) {
          final String logFilePath = logFile.getAbsolutePath();
          final int indexOfExtension = logFilePath.lastIndexOf(suffix);
          if (indexOfExtension != -1 &&
              !keepers.contains(logFilePath.substring(0, indexOfExtension))) {
            Logger.logFormatted("AppStateReporter",
                "Unpaired extra log file: %s", logFile.getAbsolutePath());
            deleteLogFile(logFile);
          }
        }
      }
    }
  }

  public AppStateLogReporter(final Context context, final ColdStartConfig reporter) {
    this.context = context;
    AppStateLogParser parser;
    // A failure while building the parser is logged and leaves logParser null, so users of this
    // field must handle null.
    try {
      parser = new AppStateLogParser();
    } catch (Exception e) {
      Logger.logException("AppStateReporter", "Error instantiating app state log parser", e);
      parser = null;
    }
    this.logParser = parser;
    this.reporter = reporter;
  }
}
