/*
 * Scans the app state log directory and handles each log left by an earlier process that is no
 * longer locked. For each one it parses the versioned header and body, merges in the native, ANR
 * and other companion files that share its base name, writes every field to a ColdStartLogger, and
 * then deletes the log and its companions. All of this runs under AppStateLogReporter.lock, and
 * the parser's digest and byte buffers are reused for every file. The current run's log and any
 * log whose file lock cannot be taken go into a kept set, which is passed to the final sweep of
 * unpaired companion files. A LogParseException is logged as a logParseError field, while any
 * other exception is reported through reportParseError and only the log itself is deleted.
 */
package com.ralteria.mlite.appstatelogger;

import app.mlite.ChecksumCharTable;
import app.mlite.DigestSourceStream;
import app.mlite.ErrnoUtil;
import app.mlite.MemoryReportCache;
import app.mlite.LacrimaTrace;
import app.mlite.AppContextProvider;
import app.mlite.Logger;
import app.mlite.AppStateLogFormat;
import app.mlite.LogParseException;
import app.mlite.AppStateLogParser;
import app.mlite.AnrFileFilter;
import app.mlite.EntityFileFilter;
import app.mlite.MemoryRedFileFilter;
import app.mlite.MemoryTimelineFileFilter;
import app.mlite.LibFileFilter;
import app.mlite.NativeFileFilter;
import app.mlite.StaticFileFilter;
import app.mlite.WroteDumpFileFilter;
import app.mlite.ExclusionFilenameFilter;
import app.mlite.AppStateReport;
import app.mlite.ParsedLogFile;
import app.mlite.BroadcastReceiverPrefs;
import app.mlite.AppStateSymbol;
import app.mlite.EntityNames;
import app.mlite.ActivityState;
import app.mlite.ExitInfo;
import app.mlite.MonitorMode;
import app.mlite.MemoryRange;
import app.mlite.NightwatchLogParser;
import app.mlite.AppStateReporterHolder;
import app.mlite.AppStateLoggerCore;
import app.mlite.AppStateLogReporter;
import app.mlite.ColdStartLogger;
import app.mlite.ColdStartConfig;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.util.Calendar;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Scanner;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports the app state logs left by previous runs and deletes them together with their companion files.
 */
public final class PreviousRunUploader implements Runnable {
  /**
   * Takes no arguments and returns nothing. Everything it needs comes from static singletons and
   * from the files on disk, so its results show up only as logged events and deleted files.
   */
  @Override
  public void run() {
    // The matching end call is the last statement of run, so it is reached only when run returns
    // normally.
    LacrimaTrace.begin("MLiteAppStateReporter.handlePreviousRunUploadsAppState", -1893571945);
    AppStateReporterHolder appStateReporterHolder;
    // Lazily creates the shared holder under the class lock, so concurrent callers end up with a
    // single instance.
    synchronized (AppStateReporterHolder.class) {
      appStateReporterHolder = AppStateReporterHolder.instance;
      if (appStateReporterHolder == null) {
        Context appContext = AppContextProvider.getContext();
        ColdStartConfig coldStartConfig = new ColdStartConfig();
        appStateReporterHolder = new AppStateReporterHolder(appContext, coldStartConfig);
        AppStateReporterHolder.instance = appStateReporterHolder;
      }
    }
    // Holds this lock for the whole scan, so two runs of this method never use the parser's
    // checksum and digest buffers at the same time while they are reused for each file below.
    synchronized (AppStateLogReporter.lock) {
      AppStateLogParser parser = appStateReporterHolder.logParser;
      // Without a parser nothing is read or deleted; the method only warns and falls through to
      // the trace end.
      if (parser == null) {
        Logger.warn("AppStateReporter", "Unable to create parser");
      } else {
        // An unregistered logger throws IllegalStateException out of run, so the trace section
        // opened above is not closed.
        synchronized (AppStateLoggerCore.sLock) {
          if (AppStateLoggerCore.sInstance == null) {
            throw new IllegalStateException("No application has been registered with AppStateLogger");
          }
        }
        // mLogDirectory is used as the current run's own log file. Its parent is the directory
        // that gets scanned, and the file itself is compared against each listed log and added to
        // the kept set.
        File logFile = AppStateLoggerCore.sInstance.mLogDirectory;
        File logDir = logFile.getParentFile();
        logDir.getAbsolutePath();
        NativeFileFilter nativeFileFilter = new NativeFileFilter();
        LibFileFilter libFileFilter = new LibFileFilter();
        AnrFileFilter anrFileFilter = new AnrFileFilter();
        WroteDumpFileFilter wroteDumpFileFilter = new WroteDumpFileFilter();
        MemoryTimelineFileFilter memoryTimelineFileFilter = new MemoryTimelineFileFilter();
        MemoryRedFileFilter memoryRedFileFilter = new MemoryRedFileFilter();
        StaticFileFilter staticFileFilter = new StaticFileFilter();
        EntityFileFilter entityFileFilter = new EntityFileFilter();
        // The eight companion filters are combined in ExclusionFilenameFilter to list the main
        // logs, and each filter is used again on its own below to list its own kind. A new
        // companion kind therefore needs a filter here, a listing, a findMatchingFile call, a
        // delete and a deleteUnpairedLogFiles call.
        File[] logFiles = logDir.listFiles(new ExclusionFilenameFilter(new FilenameFilter[]{nativeFileFilter, libFileFilter, anrFileFilter, wroteDumpFileFilter, memoryTimelineFileFilter, memoryRedFileFilter, staticFileFilter, entityFileFilter}));
        // File.listFiles returns null only when the path is not a directory or cannot be read, and
        // that is the only case this warning covers. An empty directory gives an empty array and
        // goes on to the loop.
        if (logFiles == null) {
          Logger.warnFormat("AppStateReporter", "No app state log files found in app state log directory: %s", logDir.getAbsolutePath());
        } else {
          // Listed once before the loop, so each log's companion lookup below searches these
          // arrays instead of the directory.
          File[] nativeFiles = logDir.listFiles(nativeFileFilter);
          File[] libFiles = logDir.listFiles(libFileFilter);
          File[] anrFiles = logDir.listFiles(anrFileFilter);
          File[] wroteDumpFiles = logDir.listFiles(wroteDumpFileFilter);
          File[] memoryTimelineFiles = logDir.listFiles(memoryTimelineFileFilter);
          File[] memoryRedFiles = logDir.listFiles(memoryRedFileFilter);
          File[] staticFiles = logDir.listFiles(staticFileFilter);
          File[] entityFiles = logDir.listFiles(entityFileFilter);
          Calendar calendar = Calendar.getInstance();
          // Boot time in wall-clock seconds, computed as current wall time minus time since boot.
          // For example, a wall time of 1,000,000,000 ms and an elapsedRealtime of 400,000 ms give
          // (1,000,000,000 − 400,000) / 1000 = 999,600.
          long rebootTime = (calendar.getTimeInMillis() - SystemClock.elapsedRealtime()) / 1000;
          Context context = ((AppStateLogReporter) appStateReporterHolder).context;
          BroadcastReceiverPrefs broadcastReceiverPrefs;
          // Lazily creates the shared preferences wrapper under its class lock; the same pattern
          // repeats below before the shutdown fields are read.
          synchronized (BroadcastReceiverPrefs.class) {
            broadcastReceiverPrefs = BroadcastReceiverPrefs.instance;
            if (broadcastReceiverPrefs == null) {
              broadcastReceiverPrefs = new BroadcastReceiverPrefs(context);
              BroadcastReceiverPrefs.instance = broadcastReceiverPrefs;
            }
          }
          // Defaults to 0 when the key was never written, and that 0 is passed to every report as
          // it is.
          long frameworkStartTime = broadcastReceiverPrefs.prefs.getLong("frameworkStartTime", 0);
          synchronized (BroadcastReceiverPrefs.class) {
            broadcastReceiverPrefs = BroadcastReceiverPrefs.instance;
            if (broadcastReceiverPrefs == null) {
              broadcastReceiverPrefs = new BroadcastReceiverPrefs(context);
              BroadcastReceiverPrefs.instance = broadcastReceiverPrefs;
            }
          }
          SharedPreferences sharedPreferences = broadcastReceiverPrefs.prefs;
          // A nonzero deviceShutdown means a shutdown was recorded and has not yet been consumed
          // by a scan.
          long deviceShutdown = sharedPreferences.getLong("deviceShutdown", 0);
          long shutdownTime = 0;
          if (deviceShutdown != 0) {
            // Consumes the recorded shutdown. The value moves to previousShutdown, the current
            // boot time in seconds is stored as deviceBootTime, and deviceShutdown is removed. A
            // later scan in the same boot then takes the else-if branch and still finds the same
            // shutdown time.
            sharedPreferences.edit().putLong("previousShutdown", deviceShutdown).putLong("deviceBootTime", (System.currentTimeMillis() - SystemClock.elapsedRealtime()) / 1000).remove("deviceShutdown").apply();
            shutdownTime = deviceShutdown;
          } else if (Math.abs(((System.currentTimeMillis() - SystemClock.elapsedRealtime()) / 1000) - sharedPreferences.getLong("deviceBootTime", 0)) < 2) {
            // Same boot as the recorded one: reuse the shutdown time seen then
            shutdownTime = sharedPreferences.getLong("previousShutdown", 0);
          }
          // Logs whose companion files must not be deleted
          Set<String> keptFiles = new HashSet<>();
          // Adding the current log first keeps its path in the kept set, even though the loop
          // below never opens that file.
          keptFiles.add(logFile.getAbsolutePath());
          // Each entry is handled on its own. Any exception inside one entry is caught at the end
          // of the loop body, so one bad log does not stop the scan of the rest.
          for (File previousLog : logFiles) {
            if (logFile.equals(previousLog)) {
              // The log of the current run
              logFile.getAbsolutePath();
            } else {
              // Opening in "rw" mode is needed for the exclusive tryLock below. The
              // FileInputStream wraps the same descriptor, so it shares the file position, which
              // starts at offset 0. Closing both at the end of the block also closes the channel
              // and releases any lock taken.
              try (RandomAccessFile randomAccessFile = new RandomAccessFile(previousLog, "rw");
                   FileInputStream fileInputStream = new FileInputStream(randomAccessFile.getFD())) {
                FileChannel channel = randomAccessFile.getChannel();
                boolean locked;
                try {
                  try {
                    // tryLock returns null when another program holds an overlapping lock, which
                    // counts as not locked. An overlapping lock held inside this JVM throws
                    // OverlappingFileLockException instead, which the catch below also turns into
                    // not locked.
                    locked = channel.tryLock() != null;
                  } catch (IOException e) {
                    // Only an IOException whose cause carries errno 11 counts as a busy file. Any
                    // other IOException is rethrown to the catch below, which logs it and also
                    // leaves the file treated as not locked.
                    Throwable cause = e.getCause();
                    // errno 11 (EAGAIN): another process holds the lock
                    if (cause == null || ErrnoUtil.getErrno(cause) != 11) {
                      throw e;
                    }
                    locked = false;
                  }
                } catch (Exception e) {
                  Logger.errorWithThrowable("AppStateReporter", e, "Error acquiring lock");
                  locked = false;
                }
                // A log that cannot be locked is not parsed. Its path goes into keptFiles, which
                // is passed to the unpaired sweep at the end.
                if (!locked) {
                  // Still in use by a live process
                  previousLog.getAbsolutePath();
                  keptFiles.add(previousLog.getAbsolutePath());
                } else {
                  previousLog.getAbsolutePath();
                  // Each companion is looked up by the log and a kind suffix in its own pre-listed
                  // array. The null checks below handle a log that lacks a given companion, while
                  // staticFile, memoryTimelineFile and entityFile are passed to their loaders as
                  // they are.
                  File nativeFile = AppStateLogReporter.findMatchingFile(previousLog, nativeFiles, "_native");
                  File libFile = AppStateLogReporter.findMatchingFile(previousLog, libFiles, "_lib");
                  File anrFile = AppStateLogReporter.findMatchingFile(previousLog, anrFiles, "_anr");
                  File wroteDumpFile = AppStateLogReporter.findMatchingFile(previousLog, wroteDumpFiles, "_wrotedump");
                  File memoryTimelineFile = AppStateLogReporter.findMatchingFile(previousLog, memoryTimelineFiles, "_memorytimeline");
                  File memoryRedFile = AppStateLogReporter.findMatchingFile(previousLog, memoryRedFiles, "_memoryred");
                  File staticFile = AppStateLogReporter.findMatchingFile(previousLog, staticFiles, "_static");
                  File entityFile = AppStateLogReporter.findMatchingFile(previousLog, entityFiles, "_entity");
                  // Stays null until the header and body have been read, so the LogParseException
                  // handler can tell whether a logger holding report fields already exists.
                  ColdStartLogger coldStartLogger = null;
                  try {
                    // Strips the format's extension to get the report name. The last occurrence of
                    // the extension is cut off only when it starts after position 0, so a name
                    // made only of the extension is kept whole. The stripped name is passed to the
                    // report, while the format is identified again from the full name.
                    String name = previousLog.getName();
                    AppStateLogFormat nameFormat = AppStateLogFormat.identifyFromFilename(name);
                    if (nameFormat != null) {
                      int lastIndexOf = name.lastIndexOf(nameFormat.getExtension());
                      if (lastIndexOf > 0) {
                        name = name.substring(0, lastIndexOf);
                      }
                    }
                    // If no format matches the file name, format is null. The first compareTo
                    // after the status symbol is read then throws NullPointerException, and the
                    // outer catch reports it and deletes only the log.
                    AppStateLogFormat format = AppStateLogFormat.identifyFromFilename(previousLog.getName());
                    long lastModified = previousLog.lastModified();
                    // The boolean argument differs between the static and the memory timeline
                    // loads; what it controls is decided inside AppStateReport.loadProperties.
                    Properties staticProperties = AppStateReport.loadProperties(staticFile, false);
                    Properties memoryTimelineProperties = AppStateReport.loadProperties(memoryTimelineFile, true);
                    Properties memoryRedProperties = null;
                    // The memory red companion is decoded here as a binary record stream rather
                    // than through loadProperties, and its properties stay null when there is no
                    // such file.
                    if (memoryRedFile != null) {
                      memoryRedProperties = new Properties();
                      try (FileInputStream memoryRedStream = new FileInputStream(memoryRedFile)) {
                        // The first byte acts as a marker. Any other value, including -1 for an
                        // empty file, means the file is taken as partially written and its
                        // contents are skipped.
                        if (memoryRedStream.read() == 100) {
                          ByteBuffer buffer = ByteBuffer.allocate(30000);
                          byte[] bytes = new byte[30000];
                          // A single read fills at most 29,999 bytes after the marker and may
                          // return fewer. Bytes not read stay zero, the whole 30,000-byte array is
                          // copied into the buffer, and the buffer is then rewound for decoding.
                          memoryRedStream.read(bytes, 0, bytes.length - 1);
                          buffer.put(bytes);
                          ((Buffer) buffer).position(0);
                          // Each record: a surface name ended by '\n', nine longs and a char; '#' ends the records
                          records:
                          while (buffer.hasRemaining()) {
                            // Builds the surface name one byte at a time, each cast to a char. A
                            // '#' anywhere in a name stops decoding of all records, and running
                            // out of bytes ends the name as well.
                            StringBuffer nameBuffer = new StringBuffer();
                            while (buffer.hasRemaining()) {
                              char c = (char) buffer.get();
                              if (c == '#') {
                                break records;
                              }
                              if (c == '\n') {
                                break;
                              }
                              nameBuffer.append(c);
                            }
                            String surfaceName = nameBuffer.toString();
                            try {
                              // Nine longs take 72 bytes. ByteBuffer reads big-endian by default,
                              // so the writer of this file must use the same byte order.
                              long addressSpaceGreenMs = buffer.getLong();
                              long addressSpaceYellowMs = buffer.getLong();
                              long addressSpaceRedMs = buffer.getLong();
                              long javaGreenMs = buffer.getLong();
                              long javaYellowMs = buffer.getLong();
                              long javaRedMs = buffer.getLong();
                              long systemGreenMs = buffer.getLong();
                              long systemYellowMs = buffer.getLong();
                              long systemRedMs = buffer.getLong();
                              // The char after the nine longs is read only to step past its two
                              // bytes.
                              buffer.getChar();
                              try {
                                JSONObject jSONObject = new JSONObject();
                                jSONObject.put("SurfaceName", surfaceName);
                                jSONObject.put("addressSpaceGreenMs", addressSpaceGreenMs);
                                jSONObject.put("addressSpaceYellowMs", addressSpaceYellowMs);
                                jSONObject.put("addressSpaceRedMs", addressSpaceRedMs);
                                jSONObject.put("javaGreenMs", javaGreenMs);
                                jSONObject.put("javaYellowMs", javaYellowMs);
                                jSONObject.put("javaRedMs", javaRedMs);
                                jSONObject.put("systemGreenMs", systemGreenMs);
                                jSONObject.put("systemYellowMs", systemYellowMs);
                                jSONObject.put("systemRedMs", systemRedMs);
                                StringBuilder sb = new StringBuilder("MemoryRed.");
                                sb.append(surfaceName);
                                // The key is "MemoryRed." plus the surface name, so a later record
                                // with the same name replaces an earlier one. For a surface "Main"
                                // the key is "MemoryRed.Main", and the value is the JSON text of
                                // its ten fields.
                                memoryRedProperties.setProperty(sb.toString(), jSONObject.toString());
                              } catch (JSONException e) {
                                e.toString();
                              }
                            } catch (BufferUnderflowException e) {
                              // Too few bytes left for a full record ends decoding, and records
                              // already stored are kept.
                              break;
                            }
                          }
                        } else {
                          Logger.warnFormat("AppStateServiceReport", "Found partially-written properties file, ignoring contents: %s", memoryRedFile.getName());
                        }
                      } catch (IOException e) {
                        Logger.error("AppStateServiceReport", "Could not load properties", e);
                      }
                    }
                    // Wraps the shared stream, so every header read advances the same file
                    // position that the body reader uses afterwards. The header must therefore be
                    // fully consumed before the contents are read.
                    DataInputStream dataInputStream = new DataInputStream(fileInputStream);
                    // The header fields are read in file order. Each field is present only from
                    // the version that introduced it, so moving a read shifts every field after
                    // it. The writer puts the V4 foreground-entity byte (2) before the V3
                    // pending-stop byte (3).
                    char status = AppStateLogParser.readSymbol(dataInputStream);
                    // Formats before V2 have no activity byte, so the BYTE_NOT_PRESENT symbol is
                    // used and no byte is consumed, which keeps later fields aligned.
                    char activityState = ActivityState.BYTE_NOT_PRESENT.getLogSymbol();
                    if (format.compareTo(AppStateLogFormat.V2_ACTIVITY_STATE_BYTE) >= 0) {
                      activityState = AppStateLogParser.readSymbol(dataInputStream);
                    }
                    // Before V4 the foreground entity is a space and no byte is consumed.
                    char foregroundEntity = format.compareTo(AppStateLogFormat.V4_FOREGROUND_ENTITY_BYTE) >= 0 ? AppStateLogParser.readSymbol(dataInputStream) : ' ';
                    // Starts true and is cleared below both for formats before V8 and for any V8
                    // flag symbol other than '1'.
                    boolean duringFgAnr = true;
                    int nextPendingStopCode = 0;
                    int pendingStopCount = 0;
                    if (format.compareTo(AppStateLogFormat.V3_PENDING_STOP_TRACKING) >= 0) {
                      char pendingStopSymbol = AppStateLogParser.readSymbol(dataInputStream);
                      // The symbol's range gives the stop code, its offset in the range the count
                      if (pendingStopSymbol > ' ') {
                        // Symbols above ' ' fall into three ranges of 32. Below '@' gives stop
                        // code 1, '@' to '_' gives code 3, and '`' or above gives code 9, with the
                        // count being the offset from the start of the range. For example, '#'
                        // (35) gives code 1 and count 3, 'B' (66) gives code 3 and count 2, and
                        // 'c' (99) gives code 9 and count 3. A space or anything lower leaves both
                        // at 0.
                        if (pendingStopSymbol < '@') {
                          pendingStopCount = pendingStopSymbol - 32;
                          nextPendingStopCode = 1;
                        } else if (pendingStopSymbol < '`') {
                          nextPendingStopCode = 3;
                          pendingStopCount = pendingStopSymbol - 64;
                        } else {
                          pendingStopCount = pendingStopSymbol - 96;
                          nextPendingStopCode = 9;
                        }
                      }
                    }
                    // Stays -1 for formats before V5 and for the symbol '!'. A space gives 0, the
                    // letters 'a' to 'm' map to the values in the switch (for example 'h' gives
                    // 300), and any other symbol gives -2.
                    int processImportance = -1;
                    if (format.compareTo(AppStateLogFormat.V5_PROCESS_IMPORTANCE_BYTE) >= 0) {
                      char importanceSymbol = AppStateLogParser.readSymbol(dataInputStream);
                      if (importanceSymbol == ' ') {
                        processImportance = 0;
                      } else if (importanceSymbol != '!') {
                        switch (importanceSymbol) {
                          case 'a':
                            processImportance = 100;
                            break;
                          case 'b':
                            processImportance = 125;
                            break;
                          case 'c':
                            processImportance = 130;
                            break;
                          case 'd':
                            processImportance = 150;
                            break;
                          case 'e':
                            processImportance = 170;
                            break;
                          case 'f':
                            processImportance = 200;
                            break;
                          case 'g':
                            processImportance = 230;
                            break;
                          case 'h':
                            processImportance = 300;
                            break;
                          case 'i':
                            processImportance = 325;
                            break;
                          case 'j':
                            processImportance = 350;
                            break;
                          case 'k':
                            processImportance = 400;
                            break;
                          case 'l':
                            processImportance = 500;
                            break;
                          case 'm':
                            processImportance = 1000;
                            break;
                          default:
                            processImportance = -2;
                            break;
                        }
                      }
                    }
                    long importanceLastSuccessfulQuery = 0;
                    long importanceLastQuery = 0;
                    if (format.compareTo(AppStateLogFormat.V6_PROCESS_IMPORTANCE_TIMING) >= 0) {
                      // Two times, each as five base-95 digits starting at ' ', least significant first
                      byte[] encoded = new byte[5];
                      try {
                        // readFully needs all five bytes. A short file raises EOFException, which
                        // is wrapped in LogParseException so it is logged as a parse error instead
                        // of reaching the outer catch.
                        dataInputStream.readFully(encoded);
                      } catch (Exception e) {
                        throw new LogParseException("Error reading byte array", e);
                      }
                      // Decodes the digits least significant first. Each digit's value is the byte
                      // minus 32, with weights 1, 95, 9,025 and so on. For example, the bytes '
                      // '+3, ' '+1 and three spaces give 3 + 1 × 95 = 98.
                      int multiplier = 1;
                      for (int i = 0; i < 5; i++) {
                        importanceLastSuccessfulQuery += (long) ((encoded[i] - 32) * multiplier);
                        multiplier *= 95;
                      }
                      try {
                        // The same array is refilled for the second value after the first has
                        // already been summed from it.
                        dataInputStream.readFully(encoded);
                      } catch (Exception e) {
                        throw new LogParseException("Error reading byte array", e);
                      }
                      multiplier = 1;
                      for (int i = 0; i < 5; i++) {
                        importanceLastQuery += (long) ((encoded[i] - 32) * multiplier);
                        multiplier *= 95;
                      }
                    }
                    // Formats from V7 on carry a writing state symbol; earlier formats give a
                    // space without reading.
                    char writingState = format.compareTo(AppStateLogFormat.V7_WRITING_STATE) >= 0 ? AppStateLogParser.readSymbol(dataInputStream) : ' ';
                    char fgAnrState;
                    char fgAnrEntity;
                    if (format.compareTo(AppStateLogFormat.V8_FOREGROUND_ANR_STATE) < 0) {
                      duringFgAnr = false;
                      fgAnrState = ' ';
                      fgAnrEntity = ' ';
                    } else {
                      // From V8 on, three symbols follow: a flag that counts only when it is '1',
                      // then the foreground ANR state and its entity.
                      if (AppStateLogParser.readSymbol(dataInputStream) != '1') {
                        duringFgAnr = false;
                      }
                      fgAnrState = AppStateLogParser.readSymbol(dataInputStream);
                      fgAnrEntity = AppStateLogParser.readSymbol(dataInputStream);
                    }
                    // Formats before V9 report the NOT_MONITORED symbol without reading a byte.
                    char coldStartMode = MonitorMode.NOT_MONITORED.getSymbol();
                    if (format.compareTo(AppStateLogFormat.V9_COLD_START_MODE) >= 0) {
                      coldStartMode = AppStateLogParser.readSymbol(dataInputStream);
                    }
                    String checksum;
                    try {
                      // The checksum length is the length of the parser's shared checksumBytes
                      // array, which is overwritten for each file. Turning it into a String right
                      // away copies the bytes, so the next file cannot change this report's value.
                      byte[] checksumBytes = parser.checksumBytes;
                      dataInputStream.readFully(checksumBytes);
                      checksum = new String(checksumBytes, "US-ASCII");
                    } catch (Exception e) {
                      throw new LogParseException("Error reading checksum", e);
                    }
                    String contents;
                    byte[] contentsDigest;
                    try {
                      // Reset first so that digest state left by an earlier file or a failed read
                      // does not mix into this one.
                      MessageDigest digest = parser.digest;
                      digest.reset();
                      // Wraps the same FileInputStream, so reading starts right after the
                      // checksum, and every byte the Scanner pulls passes through the
                      // DigestInputStream and is hashed.
                      DigestSourceStream digestSourceStream = new DigestSourceStream(fileInputStream);
                      DigestInputStream digestInputStream = new DigestInputStream(digestSourceStream, digest);
                      // The delimiter \A matches only at the start of input, so the single token
                      // is the whole rest of the file. An empty body has no token, and contents
                      // becomes the empty string.
                      Scanner scanner = new Scanner(digestInputStream, "US-ASCII").useDelimiter("\\A");
                      contents = scanner.hasNext() ? scanner.next() : "";
                      // The digest is written into the parser's shared digestBytes array. That
                      // array is handed to the report and later hex-encoded and compared with the
                      // header checksum.
                      contentsDigest = parser.digestBytes;
                      digest.digest(contentsDigest, 0, contentsDigest.length);
                    } catch (Exception e) {
                      throw new LogParseException("Error reading log contents", e);
                    }
                    // Builds the report from the header, body and companion properties. The code
                    // below reads it back through fields named startStatus, foregroundCount,
                    // crashCount and so on.
                    AppStateReport appStateReport = new AppStateReport(context, status, activityState, foregroundEntity, nextPendingStopCode, pendingStopCount, processImportance, importanceLastSuccessfulQuery, importanceLastQuery, checksum, contents, name, lastModified, rebootTime, frameworkStartTime, shutdownTime, contentsDigest, staticProperties, memoryTimelineProperties, memoryRedProperties, entityFile, writingState, duringFgAnr, fgAnrState, fgAnrEntity, coldStartMode);
                    char nativeStatus = AppStateSymbol.NO_STATUS.getSymbol();
                    ParsedLogFile nativeLog = null;
                    ParsedLogFile wroteDumpLog = null;
                    // A native companion of zero length is skipped. The wrote-dump companion is
                    // read only when the native file exists and is not empty.
                    if (nativeFile != null && nativeFile.length() > 0) {
                      nativeLog = AppStateReport.readLogFile(nativeFile);
                      if (nativeLog != null) {
                        nativeStatus = nativeLog.logType;
                      }
                      if (wroteDumpFile != null && wroteDumpFile.length() > 0) {
                        wroteDumpLog = AppStateReport.readLogFile(wroteDumpFile);
                      }
                    }
                    char anrNativeStatus = AppStateSymbol.NO_STATUS.getSymbol();
                    ParsedLogFile anrLog = null;
                    // An empty ANR companion is skipped, just as the native file is.
                    if (anrFile != null && anrFile.length() > 0) {
                      anrLog = AppStateReport.readLogFile(anrFile);
                      if (anrLog != null) {
                        anrNativeStatus = anrLog.logType;
                      }
                    }
                    // The native log wins over the ANR log
                    ParsedLogFile crashLog = nativeLog != null ? nativeLog : anrLog;
                    if (crashLog != null) {
                      char mergedStatus = appStateReport.startStatus;
                      char crashLogType = crashLog.logType;
                      // The crash log's status replaces the logged one, except SELF_SIGKILL after a Java crash
                      // and ANR_SIGQUIT_NATIVE after an ANR or a Java crash
                      if ((crashLogType != AppStateSymbol.SELF_SIGKILL.getSymbol() || mergedStatus != AppStateSymbol.JAVA_CRASH.getSymbol())
                          && (mergedStatus != AppStateSymbol.ANR_AM_CONFIRMED.getSymbol()
                          && mergedStatus != AppStateSymbol.ANR_AM_CONFIRMED_MT_UNBLOCKED.getSymbol()
                          && mergedStatus != AppStateSymbol.ANR.getSymbol()
                          && mergedStatus != AppStateSymbol.ANR_RECOVERED.getSymbol()
                          && mergedStatus != AppStateSymbol.ANR_MT_UNBLOCKED.getSymbol()
                          && mergedStatus != AppStateSymbol.ANR_SIGQUIT.getSymbol()
                          && mergedStatus != AppStateSymbol.ANR_AM_EXPIRED.getSymbol()
                          && mergedStatus != AppStateSymbol.JAVA_CRASH.getSymbol()
                          || crashLogType != AppStateSymbol.ANR_SIGQUIT_NATIVE.getSymbol())) {
                        // For example, a logged JAVA_CRASH with a SELF_SIGKILL crash log keeps
                        // JAVA_CRASH, and a logged ANR with an ANR_SIGQUIT_NATIVE crash log keeps
                        // the ANR. A logged status outside both sets always takes the crash log's
                        // type.
                        mergedStatus = crashLogType;
                      }
                      // The dump counts as written only when the wrote-dump log parsed and its
                      // type is 'm'.
                      boolean wroteDump = wroteDumpLog != null && wroteDumpLog.logType == 'm';
                      // Rebuilds the report with the merged status, nativeStatus, anrNativeStatus,
                      // the crash log's name and modification time, and wroteDump, copying every
                      // other field across. When there is no crash log this step is skipped, and
                      // the report keeps what the first constructor set for those values.
                      appStateReport = new AppStateReport(mergedStatus, appStateReport.currentStatus, nativeStatus, anrNativeStatus, appStateReport.foregroundState, appStateReport.backgroundState, appStateReport.foregroundCount, appStateReport.backgroundCount, appStateReport.crashCount, appStateReport.startTime, appStateReport.endTime, appStateReport.stateName, appStateReport.statsJson, crashLog.logName, crashLog.lastModified, appStateReport.elapsedTime, appStateReport.wallTime, appStateReport.cpuTime, appStateReport.reported, appStateReport.payload, wroteDump, appStateReport.fgRemaining, appStateReport.bgRemaining, appStateReport.sessionBegin, appStateReport.sessionEnd, appStateReport.ruText, appStateReport.ruTimestamp, appStateReport.ruReader, appStateReport.processProperties, appStateReport.statusProperties, appStateReport.metaProperties, appStateReport.logFile, appStateReport.exitReason, appStateReport.isForeground, appStateReport.firstFlag, appStateReport.secondFlag, appStateReport.thirdFlag, appStateReport.processName);
                    }
                    // Created only after the report is complete. A LogParseException from the
                    // header or body therefore leaves it null, and the handler builds a logger
                    // holding only the error.
                    coldStartLogger = new ColdStartLogger();
                    Boolean startedInBackground = false;
                    // Keys are paired with report fields whose names do not match them; for
                    // example, "nativeStatus" reads startSymbol and "reportId" reads logName.
                    // Check the AppStateReport constructors before moving any pairing.
                    coldStartLogger.logString("status", Character.toString(appStateReport.startStatus));
                    coldStartLogger.logString("appStateStatus", Character.toString(appStateReport.currentStatus));
                    coldStartLogger.logString("nativeStatus", Character.toString(appStateReport.startSymbol));
                    coldStartLogger.logString("anrNativeStatus", Character.toString(appStateReport.endSymbol));
                    coldStartLogger.logString("checksum", appStateReport.stateName);
                    coldStartLogger.logString("contents", appStateReport.statsJson);
                    coldStartLogger.logString("reportId", appStateReport.logName);
                    // uptime is divided by 1000 before logging, so reportTime is 1000 times
                    // coarser than the stored value.
                    coldStartLogger.logLong("reportTime", appStateReport.uptime / 1000);
                    coldStartLogger.logLong("rebootTime", appStateReport.elapsedTime);
                    coldStartLogger.logLong("frameworkStartTime", appStateReport.wallTime);
                    coldStartLogger.logLong("shutdownTime", appStateReport.cpuTime);
                    coldStartLogger.logBoolean("fromNative", appStateReport.fromDisk);
                    coldStartLogger.logBoolean("wroteDump", appStateReport.recovered);
                    coldStartLogger.logBoolean("splitsInstalledChanged", false);
                    coldStartLogger.logInt("nextPendingStopCode", appStateReport.foregroundCount);
                    coldStartLogger.logInt("pendingStopCount", appStateReport.backgroundCount);
                    // The entity name is looked up from the entity file and a symbol, and
                    // fgAnrEntity below uses the same lookup.
                    coldStartLogger.logString("entityName", EntityNames.getEntityName(appStateReport.logFile, appStateReport.backgroundState));
                    coldStartLogger.logInt("processImportance", appStateReport.crashCount);
                    coldStartLogger.logString("writingState", Character.toString(appStateReport.exitReason));
                    coldStartLogger.logLong("processImportanceLastSuccessfulQuery", appStateReport.startTime);
                    coldStartLogger.logLong("processImportanceLastQuery", appStateReport.endTime);
                    coldStartLogger.logBoolean("duringFgAnr", appStateReport.isForeground);
                    coldStartLogger.logString("fgAnrState", Character.toString(appStateReport.firstFlag));
                    coldStartLogger.logString("fgAnrEntity", EntityNames.getEntityName(appStateReport.logFile, appStateReport.secondFlag));
                    coldStartLogger.logString("coldStartMode", Character.toString(appStateReport.thirdFlag));
                    // Exit information is looked up by the report's process name. When nothing is
                    // found, none of the exitInfo keys are logged; when something is,
                    // exitInfoTrace is logged as null.
                    ExitInfo exitInfo = ExitInfo.getExitInfo(context, appStateReport.processName);
                    if (exitInfo != null) {
                      coldStartLogger.logInt("exitInfoPid", exitInfo.pid);
                      coldStartLogger.logInt("exitInfoImportance", exitInfo.importance);
                      coldStartLogger.logString("exitInfoDescription", exitInfo.description);
                      coldStartLogger.logInt("exitInfoReason", exitInfo.reason);
                      coldStartLogger.logInt("exitInfoStatus", exitInfo.status);
                      coldStartLogger.logLong("exitInfoTimestamp", exitInfo.timestamp);
                      coldStartLogger.logString("exitInfoTrace", null);
                      coldStartLogger.logBoolean("lmkReportSupported", exitInfo.lmkSupported);
                    }
                    // Long.MAX_VALUE marks an absent count, -1 or lower an absent int, and a time
                    // of 0 or lower an absent time. In each case the key is left out rather than
                    // logged with that value.
                    if (appStateReport.bgRemaining != Long.MAX_VALUE) {
                      coldStartLogger.logLong("anrDiffCount", appStateReport.bgRemaining);
                    }
                    if (appStateReport.fgRemaining != Long.MAX_VALUE) {
                      coldStartLogger.logLong("crashDiffCount", appStateReport.fgRemaining);
                    }
                    if (appStateReport.sessionBegin > -1) {
                      coldStartLogger.logInt("watchCrashStatus", appStateReport.sessionBegin);
                    }
                    if (appStateReport.sessionEnd > -1) {
                      coldStartLogger.logInt("watchCrashReason", appStateReport.sessionEnd);
                    }
                    if (appStateReport.ruTimestamp > 0) {
                      coldStartLogger.logLong("watchTimeMs", appStateReport.ruTimestamp);
                    }
                    coldStartLogger.logString("webviewVersion", AppStateLoggerCore.getWebViewVersion(context));
                    // Fields are gathered into a LinkedHashMap so they are logged in insertion
                    // order. Without a nightwatch reader none of them are logged.
                    NightwatchLogParser nightwatchLogParser = appStateReport.ruReader;
                    if (nightwatchLogParser != null) {
                      Map<String, String> nightwatchFields = new LinkedHashMap<>();
                      int nightwatchStatus = nightwatchLogParser.signal;
                      // The first three fields are logged for both reader formats; all the rest
                      // are logged only for the mmap format.
                      if (nightwatchStatus > -1) {
                        nightwatchFields.put("nightwatch_status", String.valueOf(nightwatchStatus));
                      }
                      int nightwatchReason = nightwatchLogParser.watcherStatus;
                      if (nightwatchReason > -1) {
                        nightwatchFields.put("nightwatch_reason", String.valueOf(nightwatchReason));
                      }
                      long crashTimeMs = nightwatchLogParser.timestamp;
                      if (crashTimeMs > -1) {
                        nightwatchFields.put("nightwatch_crash_time_ms", String.valueOf(crashTimeMs));
                      }
                      if (nightwatchLogParser.isMmapFormat) {
                        // Each field has its own absence test. Some skip -1 and lower, some skip 0
                        // and lower, and some skip only exactly -1, so a new field must use the
                        // test that matches how its value is written.
                        int fb4aStatus = nightwatchLogParser.appCrashStatus;
                        if (fb4aStatus > -1) {
                          nightwatchFields.put("nightwatch_fb4a_status", String.valueOf(fb4aStatus));
                        }
                        int fb4aReason = nightwatchLogParser.appCrashReason;
                        if (fb4aReason > -1) {
                          nightwatchFields.put("nightwatch_fb4a_reason", String.valueOf(fb4aReason));
                        }
                        long fb4aCrashTimeMs = nightwatchLogParser.appStartTime;
                        if (fb4aCrashTimeMs > 0) {
                          nightwatchFields.put("nightwatch_fb4a_crash_time_ms", String.valueOf(fb4aCrashTimeMs));
                        }
                        long fb4aCrashUptimeMs = nightwatchLogParser.uptime;
                        if (fb4aCrashUptimeMs > 0) {
                          nightwatchFields.put("nightwatch_fb4a_crash_uptime_ms", String.valueOf(fb4aCrashUptimeMs));
                        }
                        int watcherStatus = nightwatchLogParser.watcherCrashStatus;
                        if (watcherStatus > -1) {
                          nightwatchFields.put("nightwatch_watcher_status", String.valueOf(watcherStatus));
                        }
                        int watcherReason = nightwatchLogParser.watcherCrashReason;
                        if (watcherReason > -1) {
                          nightwatchFields.put("nightwatch_watcher_reason", String.valueOf(watcherReason));
                        }
                        long watcherCrashTimeMs = nightwatchLogParser.watcherStartTime;
                        if (watcherCrashTimeMs > 0) {
                          nightwatchFields.put("nightwatch_watcher_crash_time_ms", String.valueOf(watcherCrashTimeMs));
                        }
                        long oomAdjLastTimeMs = nightwatchLogParser.bootTimeSeconds;
                        if (oomAdjLastTimeMs > 0) {
                          nightwatchFields.put("nightwatch_oom_adj_last_time_ms", String.valueOf(oomAdjLastTimeMs));
                        }
                        // Byte fields are compared only against -1. Any other value, negative or
                        // not, is logged after widening to int.
                        byte oomAdjAtKill = nightwatchLogParser.flags;
                        if (oomAdjAtKill != -1) {
                          nightwatchFields.put("nightwatch_oom_adj_at_kill", String.valueOf((int) oomAdjAtKill));
                        }
                        String oomAdjHistory = nightwatchLogParser.bootIdText;
                        if (!oomAdjHistory.isEmpty()) {
                          nightwatchFields.put("nightwatch_oom_adj_history", oomAdjHistory);
                        }
                        long oomScoreAdjFastLastTimeMs = nightwatchLogParser.bootTime;
                        if (oomScoreAdjFastLastTimeMs > 0) {
                          nightwatchFields.put("nightwatch_oom_score_adj_fast_last_time_ms", String.valueOf(oomScoreAdjFastLastTimeMs));
                        }
                        String oomScoreAdjFastHistory = nightwatchLogParser.bootTimeText;
                        if (!oomScoreAdjFastHistory.isEmpty()) {
                          nightwatchFields.put("nightwatch_oom_score_adj_fast_history", oomScoreAdjFastHistory);
                        }
                        long foregroundToBackgroundLastTimeMs = nightwatchLogParser.subsecondTimeA;
                        if (foregroundToBackgroundLastTimeMs > 0) {
                          nightwatchFields.put("nightwatch_foreground_to_background_last_time_ms", String.valueOf(foregroundToBackgroundLastTimeMs));
                        }
                        long backgroundToForegroundLastTimeMs = nightwatchLogParser.subsecondTimeB;
                        if (backgroundToForegroundLastTimeMs > 0) {
                          nightwatchFields.put("nightwatch_background_to_foreground_last_time_ms", String.valueOf(backgroundToForegroundLastTimeMs));
                        }
                        long foregroundToBackgroundLastUptimeMs = nightwatchLogParser.subsecondTimeC;
                        if (foregroundToBackgroundLastUptimeMs > 0) {
                          nightwatchFields.put("nightwatch_foreground_to_background_last_uptime_ms", String.valueOf(foregroundToBackgroundLastUptimeMs));
                        }
                        long backgroundToForegroundLastUptimeMs = nightwatchLogParser.subsecondTimeD;
                        if (backgroundToForegroundLastUptimeMs > 0) {
                          nightwatchFields.put("nightwatch_background_to_foreground_last_uptime_ms", String.valueOf(backgroundToForegroundLastUptimeMs));
                        }
                        long startTimeMs = nightwatchLogParser.extraStartTime;
                        if (startTimeMs != -1) {
                          nightwatchFields.put("night_watch_start_time_ms", String.valueOf(startTimeMs));
                        }
                        byte waitState = nightwatchLogParser.state;
                        if (waitState != -1) {
                          nightwatchFields.put("night_watch_wait_state", String.valueOf((int) waitState));
                        }
                        // Each addToMap call adds that value's own entries; which keys it adds,
                        // and whether empty values are skipped, is decided inside addToMap.
                        nightwatchLogParser.oomScore.addToMap(nightwatchFields);
                        nightwatchLogParser.oomScoreAdj.addToMap(nightwatchFields);
                        nightwatchLogParser.threadCount.addToMap(nightwatchFields);
                        nightwatchLogParser.processCount.addToMap(nightwatchFields);
                        nightwatchLogParser.batteryCapacity.addToMap(nightwatchFields);
                        nightwatchLogParser.memAvailableMb.addToMap(nightwatchFields);
                        nightwatchLogParser.fdCount.addToMap(nightwatchFields);
                        nightwatchLogParser.rootStorageMb.addToMap(nightwatchFields);
                        nightwatchLogParser.externalStorageMb.addToMap(nightwatchFields);
                        nightwatchLogParser.batteryTemperature10x.addToMap(nightwatchFields);
                        nightwatchLogParser.trafficTotalRxMb.addToMap(nightwatchFields);
                        nightwatchLogParser.trafficTotalTxMb.addToMap(nightwatchFields);
                        nightwatchLogParser.trafficMobileRxMb.addToMap(nightwatchFields);
                        nightwatchLogParser.trafficMobileTxMb.addToMap(nightwatchFields);
                        nightwatchLogParser.connectionType.addToMap(nightwatchFields);
                        nightwatchLogParser.processImportance.addToMap(nightwatchFields);
                        String savedLogcat = nightwatchLogParser.stackText;
                        if (!savedLogcat.isEmpty()) {
                          nightwatchFields.put("saved_logcat", savedLogcat);
                        }
                        int watchedPid = nightwatchLogParser.eventCount;
                        if (watchedPid != -1) {
                          nightwatchFields.put("watched_pid", String.valueOf(watchedPid));
                        }
                        MemoryRange[] tickInfos = nightwatchLogParser.regions;
                        // Stall stats are built only when the reader holds tick regions. A
                        // JSONException while building them is replaced by a fixed "JSON error"
                        // string under the same key.
                        if (tickInfos != null) {
                          try {
                            JSONObject stallStats = new JSONObject();
                            stallStats.put("tickInfoCount", nightwatchLogParser.regionCount);
                            stallStats.put("nightwatchChecksum", nightwatchLogParser.regionBase);
                            stallStats.put("dumpUptimeMs", String.valueOf(nightwatchLogParser.uptime));
                            int lastTickIndex = nightwatchLogParser.regionVersion;
                            MemoryRange lastTick = nightwatchLogParser.regions[lastTickIndex];
                            // Recomputes a 31-based hash over the last tick: its index, then
                            // start, end, offset and size. For example, index 0 with start 1 and
                            // end, offset and size all 0 gives ((1 × 31 + 0) × 31 + 0) × 31 + 0 =
                            // 29,791. The 0L keeps the arithmetic in long.
                            long expectedChecksum = ((((lastTickIndex + 0L) * 31 + lastTick.start) * 31
                                + lastTick.end) * 31 + lastTick.offset) * 31
                                + lastTick.size;
                            stallStats.put("expectedChecksum", expectedChecksum);
                            stallStats.put("checksumMatches", String.valueOf(expectedChecksum == nightwatchLogParser.regionBase));
                            JSONArray tickArray = new JSONArray();
                            long latestUptimeMs = 0;
                            // Ring buffer, oldest entry first
                            for (int i = 0; i < nightwatchLogParser.regionCount; i++) {
                              // regionVersion holds the index of the last tick, so the walk starts
                              // one past it and wraps with the modulo. For example, with 4 entries
                              // and regionVersion 1 the order is 2, 3, 0, 1. Entries with a start
                              // of 0 or lower are skipped.
                              MemoryRange tick = nightwatchLogParser.regions[
                                      (nightwatchLogParser.regionVersion + 1 + i) % nightwatchLogParser.regionCount];
                              if (tick.start > 0) {
                                latestUptimeMs = Math.max(tick.start, latestUptimeMs);
                                JSONObject tickObject = new JSONObject();
                                tickObject.put("actualUptimeMs", tick.start);
                                if (tick.end != -1) {
                                  // Delay is the actual start minus the expected one, so a start
                                  // of 5,000 and an end of 4,800 give 200. An end of -1 leaves
                                  // delayMs out, just as a size of -1 leaves out
                                  // relativeThreadTimeMs.
                                  tickObject.put("delayMs", tick.start - tick.end);
                                }
                                tickObject.put("nextExpectedUptimeMs", tick.offset);
                                if (tick.size != -1) {
                                  tickObject.put("relativeThreadTimeMs", tick.size);
                                }
                                tickArray.put(tickObject);
                              }
                            }
                            // Only the extra ticks newer than the ring buffer's latest
                            for (int i = 0; i < nightwatchLogParser.subsecondRegions.length; i++) {
                              // If no ring entry had a positive start, latestUptimeMs stays 0, and
                              // every extra tick with a positive start is added.
                              if (nightwatchLogParser.subsecondRegions[i].start > latestUptimeMs) {
                                MemoryRange tick = nightwatchLogParser.subsecondRegions[i];
                                JSONObject tickObject = new JSONObject();
                                tickObject.put("actualUptimeMs", tick.start);
                                if (tick.end != -1) {
                                  tickObject.put("delayMs", tick.start - tick.end);
                                }
                                tickObject.put("nextExpectedUptimeMs", tick.offset);
                                if (tick.size != -1) {
                                  tickObject.put("relativeThreadTimeMs", tick.size);
                                }
                                tickArray.put(tickObject);
                              }
                            }
                            stallStats.put("tickInfos", tickArray);
                            stallStats.put("source", "UFAD mmap");
                            nightwatchFields.put("stall_stats", stallStats.toString());
                          } catch (JSONException e) {
                            Logger.error("NightwatchParser", "error serializing json", e);
                            nightwatchFields.put("stall_stats", "\"JSON error\"");
                          }
                        }
                      }
                      // Copies every gathered entry into the logger as a string, in the order the
                      // entries were added.
                      for (Map.Entry<String, String> entry : nightwatchFields.entrySet()) {
                        coldStartLogger.logString(entry.getKey(), entry.getValue());
                      }
                    }
                    char activityStateSymbol = appStateReport.foregroundState;
                    ActivityState parsedActivityState = ActivityState.parseFromCharOrNull(activityStateSymbol);
                    // The activity symbol is logged only when it parses and is neither the
                    // not-present nor the not-used value.
                    if (parsedActivityState != null && !ActivityState.BYTE_NOT_PRESENT.equals(parsedActivityState) && !ActivityState.BYTE_NOT_USED.equals(parsedActivityState)) {
                      coldStartLogger.logString("activityState", Character.toString(activityStateSymbol));
                    }
                    String watchRusage = appStateReport.ruText;
                    if (watchRusage != null) {
                      coldStartLogger.logString("watchRusage", watchRusage);
                    }
                    // startedInBackground is set to false above, so the boolean branch runs.
                    if (startedInBackground != null) {
                      coldStartLogger.logBoolean("app_started_in_background", startedInBackground);
                    } else {
                      coldStartLogger.logString("app_started_in_background", "unknown");
                    }
                    Properties reportStaticProperties = appStateReport.processProperties;
                    if (reportStaticProperties != null) {
                      // Each static property is logged under its own key. Keys and values are cast
                      // to String, so a non-String entry throws ClassCastException, which the
                      // outer catch handles.
                      for (Map.Entry<Object, Object> entry : reportStaticProperties.entrySet()) {
                        coldStartLogger.logString((String) entry.getKey(), (String) entry.getValue());
                      }
                    }
                    AppStateLogReporter.addPropertiesField(appStateReport.statusProperties, coldStartLogger, "memorySnapshot");
                    AppStateLogReporter.addPropertiesField(appStateReport.metaProperties, coldStartLogger, "memoryRed");
                    MemoryReportCache memoryReportCache;
                    // Lazily creates the shared cache under its class lock, like the other
                    // singletons in this method.
                    synchronized (MemoryReportCache.class) {
                      memoryReportCache = MemoryReportCache.instance;
                      if (memoryReportCache == null) {
                        memoryReportCache = new MemoryReportCache();
                        MemoryReportCache.instance = memoryReportCache;
                      }
                    }
                    synchronized (memoryReportCache) {
                      // Only takes the cache's lock; nothing is read from it here
                    }
                    // Hex-encode the digest of the contents and compare it with the stored checksum
                    byte[] reportDigest = appStateReport.payload;
                    // Two characters are produced per byte, so a 32-byte digest gives a
                    // 64-character string. The & 255 turns the signed byte into an index from 0 to
                    // 255; for example, byte -1 looks up entry 255 in both tables.
                    char[] hexChars = new char[reportDigest.length << 1];
                    int length = reportDigest.length;
                    int byteIndex = 0;
                    int charIndex = 0;
                    while (byteIndex < length) {
                      int value = reportDigest[byteIndex] & 255;
                      int nextCharIndex = charIndex + 1;
                      hexChars[charIndex] = ChecksumCharTable.HIGH_DIGITS[value];
                      // charIndex advances by two per byte, once through nextCharIndex and once
                      // here, so at the end it equals the array length.
                      charIndex = nextCharIndex + 1;
                      hexChars[nextCharIndex] = ChecksumCharTable.LOW_DIGITS[value];
                      byteIndex++;
                    }
                    String computedChecksum = new String(hexChars, 0, charIndex);
                    // A mismatch throws after all fields are already in the logger, so the report
                    // is still logged, now with logParseError added.
                    if (!computedChecksum.equals(appStateReport.stateName)) {
                      StringBuilder sb2 = new StringBuilder("Checksum does not match. Expected '");
                      sb2.append(computedChecksum);
                      sb2.append("'");
                      throw new LogParseException(sb2.toString());
                    }
                  } catch (LogParseException e) {
                    // A logger that already holds the report's fields gets the error as well
                    if (coldStartLogger == null) {
                      coldStartLogger = new ColdStartLogger();
                    }
                    // The full stack trace is stored as text under logParseError, and
                    // populateLogFileInfo adds details about the log file itself.
                    StringWriter stringWriter = new StringWriter();
                    e.printStackTrace(new PrintWriter(stringWriter));
                    coldStartLogger.logString("logParseError", stringWriter.toString());
                    AppStateLogReporter.populateLogFileInfo(coldStartLogger, previousLog);
                  }
                  // The logger writes only when enabled, but the files below are deleted either
                  // way.
                  if (coldStartLogger.enabled) {
                    coldStartLogger.logger.log();
                  }
                  // Runs both after a clean parse and after a LogParseException, removing the log
                  // and every companion that was found for it.
                  AppStateLogReporter.deleteLogFile(previousLog);
                  if (nativeFile != null) {
                    AppStateLogReporter.deleteLogFile(nativeFile);
                  }
                  if (libFile != null) {
                    AppStateLogReporter.deleteLogFile(libFile);
                  }
                  if (anrFile != null) {
                    AppStateLogReporter.deleteLogFile(anrFile);
                  }
                  if (wroteDumpFile != null) {
                    AppStateLogReporter.deleteLogFile(wroteDumpFile);
                  }
                  if (memoryTimelineFile != null) {
                    AppStateLogReporter.deleteLogFile(memoryTimelineFile);
                  }
                  if (memoryRedFile != null) {
                    AppStateLogReporter.deleteLogFile(memoryRedFile);
                  }
                  if (staticFile != null) {
                    AppStateLogReporter.deleteLogFile(staticFile);
                  }
                  if (entityFile != null) {
                    AppStateLogReporter.deleteLogFile(entityFile);
                  }
                }
              } catch (Exception e) {
                // Any other exception from this entry ends here, including a failure to open the
                // file, I/O errors and a null format. It is logged and reported, and only the log
                // is deleted; its companions are not deleted in this path.
                Logger.errorFormat("AppStateReporter", e, "Error reporting on app state log file: %s", previousLog.getAbsolutePath());
                AppStateLogReporter.reportParseError(e, previousLog);
                AppStateLogReporter.deleteLogFile(previousLog);
              }
            }
          }
          // Runs after every log has been handled. keptFiles holds the current log and any log
          // that was still locked, and it is passed to each kind's sweep.
          AppStateLogReporter.deleteUnpairedLogFiles(nativeFiles, "_native", keptFiles);
          AppStateLogReporter.deleteUnpairedLogFiles(libFiles, "_lib", keptFiles);
          AppStateLogReporter.deleteUnpairedLogFiles(anrFiles, "_anr", keptFiles);
          AppStateLogReporter.deleteUnpairedLogFiles(wroteDumpFiles, "_wrotedump", keptFiles);
          AppStateLogReporter.deleteUnpairedLogFiles(memoryTimelineFiles, "_memorytimeline", keptFiles);
          AppStateLogReporter.deleteUnpairedLogFiles(memoryRedFiles, "_memoryred", keptFiles);
          AppStateLogReporter.deleteUnpairedLogFiles(staticFiles, "_static", keptFiles);
          AppStateLogReporter.deleteUnpairedLogFiles(entityFiles, "_entity", keptFiles);
        }
      }
    }
    // Closes the trace section opened at the start of run.
    LacrimaTrace.end(543096258);
  }
}
