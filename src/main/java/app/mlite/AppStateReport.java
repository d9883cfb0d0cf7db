/*
 * Holds one app-state report and, when built from a live log, enriches it with health counts and
 * watcher-file data. The first constructor copies its arguments into fields. On API 24 and later
 * it subtracts the ANR and crash counts recorded in the JSON from the current system health
 * counts. It then takes a prefix from logName to find, parse and delete the matching watcher .txt
 * files and their .ru companions in the private watcher directory. The second constructor restores
 * a report read back from disk, and static helpers pull loose JSON values, load properties files
 * and read a native log's type.
 */
package app.mlite;

import android.content.Context;
import android.os.Build;
import android.util.Pair;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Properties;
import java.util.regex.Pattern;

public final class AppStateReport {
  public char startStatus;
  public char currentStatus;
  public char startSymbol;
  public char endSymbol;
  public char exitReason;
  public char foregroundState;
  public char backgroundState;
  public int foregroundCount;
  public int backgroundCount;
  public int crashCount;
  public long startTime;
  public long endTime;
  public String stateName;
  public String statsJson;
  public String logName;
  public long uptime;
  public long elapsedTime;
  public long wallTime;
  public long cpuTime;
  public boolean reported;
  /**
   * The live-log constructor sets this to false and the restore constructor sets it to true; the
   * no-arg constructor leaves it at its default, false.
   */
  public boolean fromDisk;
  public boolean recovered;
  public byte[] payload;
  public Properties processProperties;
  public Properties statusProperties;
  public Properties metaProperties;
  public File logFile;
  public String processName;
  public boolean isForeground;
  public long fgRemaining;
  public long bgRemaining;
  public char firstFlag;
  public char secondFlag;
  public char thirdFlag;
  public long ruTimestamp;
  public String ruText;
  public NightwatchLogParser ruReader; // parser of the watcher file belonging to this report
  /**
   * Set to -1 when logName has a prefix but no watcher file gets parsed, copied from the parser's
   * signal and watcherStatus when one is parsed, and left at 0 when logName has no underscore.
   */
  public int sessionBegin;
  public int sessionEnd;
  /**
   * Captures the decimal digits right after a "process_id": key, with no whitespace allowed around
   * the colon.
   */
  public static final Pattern PROCESS_ID_PATTERN = Pattern.compile("\"process_id\":(\\d+)");

  public AppStateReport(Context context, char status, char foreground,
      char background, int foregroundCount, int backgroundCount,
      int crashCount, long elapsedTime, long wallTime, String name,
      String optionalJson, String json, long uptime, long startTime,
      long endTime, long payloadLength, byte[] payload,
      Properties processProperties, Properties statusProperties,
      Properties metaProperties, File logFile, char exitReason,
      boolean isForeground, char first, char second, char third) {
    // Both symbols start as the NO_STATUS symbol here; only the restore constructor takes
    // startSymbol and endSymbol from arguments.
    final char noStatusSymbol = AppStateSymbol.NO_STATUS.getSymbol();
    this.startStatus = status;
    this.currentStatus = status;
    this.foregroundState = foreground;
    this.backgroundState = background;
    this.foregroundCount = foregroundCount;
    this.backgroundCount = backgroundCount;
    this.crashCount = crashCount;
    // Several parameters land in fields with other names: elapsedTime goes to startTime, wallTime
    // to endTime, optionalJson to statsJson, json to logName, startTime to elapsedTime, endTime to
    // wallTime and payloadLength to cpuTime.
    this.startTime = elapsedTime;
    this.endTime = wallTime;
    this.stateName = name;
    this.statsJson = optionalJson;
    this.logName = json;
    this.uptime = uptime;
    this.elapsedTime = startTime;
    this.wallTime = endTime;
    this.cpuTime = payloadLength;
    this.reported = false;
    this.payload = payload;
    this.fromDisk = false;
    this.recovered = false;
    this.processProperties = processProperties;
    this.statusProperties = statusProperties;
    this.metaProperties = metaProperties;
    this.startSymbol = noStatusSymbol;
    this.endSymbol = noStatusSymbol;
    this.logFile = logFile;
    this.exitReason = exitReason;
    this.isForeground = isForeground;
    this.firstFlag = first;
    this.secondFlag = second;
    this.thirdFlag = third;
    // Without process properties, processName stays null and the health-stats lookup below is
    // skipped.
    if (processProperties != null) {
      this.processName = processProperties.getProperty("processName");
    }

    //enhance ANR report with health stats
    if (Build.VERSION.SDK_INT >= 24) {

      // statsJson must be non-null on API 24 and later, because extractJsonValue calls indexOf on
      // it directly.
      String anrCount = extractJsonValue(this.statsJson, "anr_count");
      String crashCountStr = extractJsonValue(this.statsJson, "crash_count");
      if (anrCount != null || crashCountStr != null) {
        if (this.processName != null) {
          // This returns null when there are no per-process stats for this uid, no entry for this
          // process, or the system service has died.
          Pair<Long, Long> result = app.mlite.SafeHealthStatsReader.readHealthPair(context, this.processName);
          if (result != null) {
            // A key that is missing or not a number keeps Long.MAX_VALUE. For example, if the
            // system reports 5 ANRs and the JSON holds anr_count 3, the ANR result is 2; if
            // crash_count is absent, the crash result stays Long.MAX_VALUE.
            Long anrCountLong = Long.MAX_VALUE;
            Long crashCountLong = Long.MAX_VALUE;
            if (anrCount != null) {
              try {
                anrCountLong = result.first - Long.parseLong(anrCount);
              } catch (NumberFormatException e) {
                // not a number; keep Long.MAX_VALUE
              }
            }
            if (crashCountStr != null) {
              try {
                crashCountLong = result.second - Long.parseLong(crashCountStr);
              } catch (NumberFormatException e) {
                // not a number; keep Long.MAX_VALUE
              }
            }
            result = new Pair<Long, Long>(anrCountLong, crashCountLong);;
            // bgRemaining receives the ANR difference and fgRemaining receives the crash
            // difference.
            this.bgRemaining = result.first;
            this.fgRemaining = result.second;
          }
        }
      }
    }

    // The prefix is logName up to its last underscore, so "proc:svc_1234" gives "proc:svc".
    // logName must be non-null. A name without an underscore skips all watcher handling.
    String prefix = null;
    int delimIndex;
    delimIndex = this.logName.lastIndexOf('_');
    if(delimIndex != -1){
      prefix = this.logName.substring(0,delimIndex);
    }
    //If we found a prefix we attach the watcher data of this process
    if(prefix != null){
      // A value of 1 looks up the watcher file by its exact derived name; any other value picks
      // the file by modification time.
      int appStateSessionInd = ClassTracingPrefs.getInt(context, "acraconfig_nightwatch_use_asl_session_id");
      this.sessionBegin = -1;
      this.sessionEnd = -1;
      //Look up the watcher file by the name of this report
      if(appStateSessionInd == 1){
        File watcherFile = null;

        delimIndex = this.logName.lastIndexOf('_');
        if (delimIndex > -1) {
          prefix = this.logName.substring(0,delimIndex);
          String uuidLessLogName = this.logName.substring(delimIndex+1);
          // The watcher name joins the prefix with colons turned into underscores, an underscore,
          // the text after the last underscore, and ".txt".
          String deviceName = StringUtils.concat(prefix.replace(':','_'), "_", uuidLessLogName,".txt");
          File nightWatcherLogDir = context.getDir("watcher", Context.MODE_PRIVATE);
          watcherFile = new File(nightWatcherLogDir, deviceName);
          // A missing file becomes null, so nothing is parsed and ruTimestamp stays 0.
          if(watcherFile.exists()){
            String fileName = watcherFile.getAbsolutePath();
          } else {
            watcherFile = null;
          }
        }
        this.ruTimestamp = 0;
        if(watcherFile != null){
          // The session fields and timestamp come from the parser. If getCanonicalPath fails, the
          // .ru text is not read and ruText stays unset.
          this.ruReader = new NightwatchLogParser();
          this.ruReader.parse(watcherFile);
          this.sessionEnd = this.ruReader.watcherStatus;
          this.sessionBegin = this.ruReader.signal;
          this.ruTimestamp = this.ruReader.timestamp;
          try {
            this.readRuFile(watcherFile.getCanonicalPath());
          } catch (IOException err) {

          }
        }
        //Clean up all watcher files of this process together with their .ru files.
        File nightWatcherLogDir = context.getDir("watcher", Context.MODE_PRIVATE);
        File[] reports = nightWatcherLogDir.listFiles(new ReportPrefixFilter(this, prefix));
        if (reports != null) {
          for (File report : reports) {
            File dir = report.getParentFile();
            File fileRu = new File(dir, StringUtils.addSuffix(report.getName(), ".ru"));
            fileRu.delete();
            report.delete();
          }
        }
      } else {
        //Otherwise pick the watcher file by modification time and delete the other watcher files of this process.
        this.ruTimestamp = 0;
        delimIndex = this.logName.lastIndexOf('_');
        if(delimIndex != -1){
          prefix = this.logName.substring(0,delimIndex);
          if (prefix != null) {
            File[] reports;
            File nightWatcherLogDir = context.getDir("watcher", Context.MODE_PRIVATE);
            reports = nightWatcherLogDir.listFiles(new ReportPrefixTxtFilter(this, prefix));
            // Keeps the two newest files by lastModified. For times 10, 30, 20 the slots go
            // [10,-], then [30,10], then [30,20]. A time equal to the newest can still fill the
            // second slot.
            long[] modificationTimes = {Long.MIN_VALUE, Long.MIN_VALUE};
            File[] reportFiles = {null, null};
            if (reports != null) {
              for (File report : reports) {
                long modTime = report.lastModified();
                if (modTime > modificationTimes[0]) {
                  modificationTimes[1] = modificationTimes[0];
                  reportFiles[1] = reportFiles[0];
                  modificationTimes[0] = modTime;
                  reportFiles[0] = report;
                } else {
                  if (modTime > modificationTimes[1]) {
                    modificationTimes[1] = modTime;
                    reportFiles[1] = report;
                  }
                }
              }
              File latestFile = reportFiles[0];
              if (latestFile != null) {
                String prefixStr = "";
                try {
                  FileInputStream fi = new FileInputStream(latestFile);
                  DataInputStream di = new DataInputStream(fi);
                  byte[] readBuf = new byte[8];
                  try {
                    // Only the first byte decides the marker. An empty file makes read return -1
                    // and leaves readBuf[0] at 0, and an IOException leaves prefixStr empty; both
                    // count as no marker.
                    di.read(readBuf);
                    if (readBuf[0] == 'M') {
                      prefixStr = new String(readBuf);
                    }
                  } finally {
                    di.close();
                  }
                } catch (IOException e) {
                }
                File older = null;
                File recent = null;
                // Without the marker, the newest file is parsed and none is kept. With it, the
                // newest is kept untouched and the second newest is parsed.
                if (prefixStr.isEmpty()) {
                  older = reportFiles[0];
                  recent = null;
                } else {
                  older = reportFiles[1];
                  recent = reportFiles[0];
                }

                // older is null when only one file exists and it carries the marker, so nothing is
                // parsed or deleted.
                if (older != null) {
                  String fileRuPath = null;
                  try {
                    // If this fails, fileRuPath stays null and readRuFile returns at once, but the
                    // file is still parsed.
                    fileRuPath = older.getCanonicalPath();
                  } catch (IOException err) {
                  }

                  this.ruReader = new NightwatchLogParser();
                  this.ruReader.parse(older);
                  //read the final status from the watcher file
                  this.sessionEnd = this.ruReader.watcherStatus;
                  this.sessionBegin = this.ruReader.signal;
                  this.ruTimestamp = this.ruReader.timestamp;

                  // Every matching .txt file except recent is deleted. The .ru companions are
                  // removed for all but the parsed file, whose .ru survives so that readRuFile can
                  // still read it afterwards.
                  for (File report : reports) {
                    if (!report.equals(recent)) {
                      if (!older.equals(report)) {
                        File dir = report.getParentFile();
                        File fileRu = new File(dir, StringUtils.addSuffix(report.getName(), ".ru"));
                        fileRu.delete();
                      }
                      report.delete();
                    }
                  }
                  this.readRuFile(fileRuPath);
                }

              }
            }
          }

        }
      }

    }

  }

  /**
   * Restores a stored report by copying each argument into the field of the same name, with no
   * file I/O or health lookup, and marks it as coming from disk.
   */
  public AppStateReport(char startStatus,char currentStatus,char startSymbol,char endSymbol,char foregroundState,
                 char backgroundState,int foregroundCount,int backgroundCount,int crashCount,long startTime,
                 long endTime,String stateName,String statsJson,String logName,long uptime,long elapsedTime,long wallTime,
                 long cpuTime,boolean reported,byte[] payload,boolean recovered,long fgRemaining,
                 long bgRemaining,int sessionBegin,int sessionEnd,String ruText,long ruTimestamp,NightwatchLogParser ruReader,
                 Properties processProperties,Properties statusProperties,Properties metaProperties,File logFile,char exitReason,
                 boolean isForeground,char firstFlag,char secondFlag,char thirdFlag,String processName){
      this.startStatus = startStatus;
      this.currentStatus = currentStatus;
      this.foregroundState = foregroundState;
      this.backgroundState = backgroundState;
      this.foregroundCount = foregroundCount;
      this.backgroundCount = backgroundCount;
      this.crashCount = crashCount;
      this.startTime = startTime;
      this.endTime= endTime;
      this.stateName = stateName;
      this.statsJson = statsJson;
      this.logName = logName;
      this.uptime = uptime;
      this.elapsedTime = elapsedTime;
      this.wallTime = wallTime;
      this.cpuTime = cpuTime;
      this.reported = reported;
      this.payload = payload;
      this.fromDisk = true;
      this.recovered = recovered;
      this.processProperties = processProperties;
      this.statusProperties = statusProperties;
      this.metaProperties = metaProperties;
      this.startSymbol = startSymbol;
      this.endSymbol = endSymbol;
      this.logFile = logFile;
      this.exitReason = exitReason;
      this.isForeground = isForeground;
      this.firstFlag = firstFlag;
      this.secondFlag = secondFlag;
      this.thirdFlag = thirdFlag;
      this.fgRemaining = fgRemaining;
      this.bgRemaining = bgRemaining;
      this.sessionBegin = sessionBegin;
      this.sessionEnd = sessionEnd;
      this.ruText = ruText;
      this.ruTimestamp = ruTimestamp;
      this.ruReader = ruReader;
      this.processName = processName;
  }

  /**
   * Leaves every field at its Java default: zero numbers and chars, false booleans and null
   * references.
   */
  public AppStateReport() {

  }

  /**
   * Appends ".ru" to the path and keeps up to 256 chars from a single read. ruText is left
   * unchanged for a null path, a missing or empty file, or an I/O error.
   */
  private void readRuFile(String fileName) {
    String ruFileName = fileName;
    if (ruFileName == null) {
      return;
    }
    File ruFile = new File(StringUtils.addSuffix(ruFileName, ".ru"));
    if (ruFile.exists()) {
      try {
        FileReader r = new FileReader(ruFile);
        try {
          char[] buf = new char[256];
          int count = r.read(buf);
          if (count > 0) {
            this.ruText = new String(buf, 0, count);
          }
        } finally {
          r.close();
        }
      } catch (IOException err) {
        // ignore
      }
    }
  }

  /**
   * Extracts a JSON string, array or number value for the given key.
   * String values are surrounded by double quotes, arrays by brackets, while numbers are unquoted.
   */
  public static String extractJsonValue(String statsJson, String key) {
    String value = null;
    // Matches the first occurrence of the key text anywhere in the string, which can fall inside a
    // longer key or a value.
    int start = statsJson.indexOf(key);
    if (start == -1){
      return value;
    }
    int end = statsJson.indexOf(':', start + key.length());
    // At least two characters must follow the colon, or no value is returned.
    if (end != -1 && end < statsJson.length() - 2) {
      char first = statsJson.charAt(end + 1);
      // An opening quote or bracket is skipped by moving start two places past the colon. Any
      // other first char, including a space, starts the value.
      boolean adjust = first == '"' || first == '[';
      end += (adjust ? 2 : 1);
      int valueEnd = end;
      if (adjust) {
        valueEnd = statsJson.indexOf(first == '"' ? '"' : ']', end);
      }
      if (valueEnd != -1) {
        int end1 = statsJson.indexOf(',', valueEnd);
        if (end1 == -1) {
          end1 = statsJson.indexOf('}', valueEnd);
          if (end1 == -1){
            return value;
          }
        }
        // The value runs up to the next comma, or to the closing brace if no comma follows. Quoted
        // values drop one char before that delimiter, so the closing quote must sit right before
        // it. For {"anr_count":3,"x":1} and key anr_count this gives "3"; for {"n":"ab"} and key n
        // it gives "ab".
        value = statsJson.substring(end, (adjust ? end1 - 1 : end1));
      }
    }
    return value;
  }

   public static Properties loadProperties(File file, boolean checkPartial) {
     // Returns null only for a null file. Otherwise it returns a Properties object, which is empty
     // if the file cannot be opened or read, or fails the partial-write check.
     Properties properties = null;
     boolean isFileOk = false;
     if (file != null) {
       properties = new Properties();
       FileInputStream inputStream = null;
       try {
         inputStream = new FileInputStream(file);
         try {
           if (checkPartial) {
             // This read consumes the 'd' byte, so load starts parsing from the second byte of the
             // file.
             int firstChar = inputStream.read();
             if (firstChar != 'd') {
               isFileOk = false;
               Logger.warnFormat("AppStateServiceReport", "Found partially-written properties file, ignoring contents: %s", file.getName());
             } else {
               isFileOk= true;
             }
           } else {
             isFileOk = true;
           }
           if(isFileOk) {
             properties.load(inputStream);
           }
         }finally {
           inputStream.close();
         }
        } catch (IOException e) {
         Logger.error("AppStateServiceReport", "Could not load properties", e);
      }
    }
    return properties;
  }

  /**
   * Reads the log type of an AppState native log file.
   * Returns null when the file cannot be read or parsed.
   */
  public static ParsedLogFile readLogFile(File appstateLogFile) {
    ParsedLogFile parsedLog = null;
    try {
      // Opening in "rw" mode needs write access and creates the file if it does not exist.
      RandomAccessFile f = new RandomAccessFile(appstateLogFile, "rw");
      try {
        FileDescriptor fd = f.getFD();
        FileInputStream fi = new FileInputStream(fd);
        try {
          final String name = appstateLogFile.getName();
          // Strip the format's extension from the file name
          AppStateLogFormat logFormat = AppStateLogFormat.identifyFromFilename(name);
          String logName;
          if (logFormat == null) {
            logName = name;
          } else {
            final String extension = logFormat.getExtension();
            final int index = name.lastIndexOf(extension);
            if (index > 0) {
              logName = name.substring(0, index);
            } else {
              logName = name;
            }
          }
          final long lastModified = appstateLogFile.lastModified();
          DataInputStream di = new DataInputStream(fi);
          // The format is parsed from the very start of the file.
          final char logType = AppStateLogParser.parseFormat(di);
          parsedLog = new ParsedLogFile(logType, logName, lastModified);
        }finally {
          fi.close();
        }
      }finally {
        f.close();
      }
    } catch (IOException | LogParseException e) {
      // Any I/O or parse failure is logged and reported together with the file, and the method
      // returns null.
      final Exception cause = e;
      Logger.error("AppStateServiceReport", "Error parsing AppState native log file.", cause);
      AppStateLogReporter.reportParseError(cause, appstateLogFile);
      return null;
    }
    return parsedLog;
  }
}
