/*
 * Keeps the state of one ANR report and rewrites the whole report to disk after each event.
 * startReport resets the per-report fields and stores the detector's data, and each log method
 * updates one or two fields; all of them then call saveReport, except that logOtherProcessAnr
 * saves only when it adds an entry. saveReport rebuilds every key from the current fields and
 * overwrites the report file in java.util.Properties format. The sigquit trace text is resolved
 * once, cached in reportText, and stored gzipped and Base64-encoded. Session-relative times are
 * computed against the ReportFileSet's baseUptime.
 */
package app.mlite;

import android.util.Base64;

import com.facebook.acra.anr.IANRReport;
import com.facebook.acra.anr.SigquitRecord;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.zip.GZIPOutputStream;

public final class AnrReport implements IANRReport {
    /**
     * Supplies the session directory the report file lives in and baseUptime, the origin for the
     * relative times written by saveReport.
     */
    public ReportFileSet sessionManager;
    public long detectedUptime;
    public int detectorId;
    public long detectorStartTime;
    public long detectorActualStartTime;
    public long detectorSwitchTime;
    public boolean detectedPreGkstore;
    /**
     * Target of the next write; set in the constructor, rebuilt on each save, and cleared when no
     * sigquit text is found, in which case nothing is written.
     */
    public File reportFile;
    public Long javaCallbackUptime;
    public boolean startedInForeground;
    public boolean startedInForegroundV2;
    public String systemTag;
    public String systemErrorMsg;
    public long processErrorDetectedTime;
    /**
     * Holds -1 until finalizeAndTryToSendReport supplies a delay; startReport resets it to -1.
     */
    public long recoveryDelay;
    public long amExpiredUptime;
    /**
     * Holds up to five comma-joined entries of the form process,uptime,state,message; startReport
     * clears it.
     */
    public final List otherProcessErrors;
    public long processErrorDetectionFailureTime;
    /**
     * Number placed in the file name between 'anr_report_' and '.dmp'; the constructor sets it to
     * 0.
     */
    public int fileIndex;
    /**
     * Cache of the resolved sigquit text; null means it is not resolved yet, so setting it to null
     * makes the next save reload from sigquitData or sigquitFilePath.
     */
    public String reportText;
    public int processMonitorFailureCause;
    /**
     * Inline sigquit text; when non-null it is used in preference to reading the file at
     * sigquitFilePath.
     */
    public String sigquitData;
    public String sigquitFilePath;
    public boolean sigquitRecordsEnabled;
    public boolean withSigquitTraces;
    public long mainThreadUnblockedUptime;
    public long processErrorStartedTime;
    public long extraSigquitUptime;
    public String blackBoxTrace;
    public String longStallTrace;

    @Override
    public final void startReport(boolean detectedPreGkstore, String blackBoxTrace, String longStallTrace, int detectorId, boolean startedInForeground, boolean startedInForegroundV2, long detectedUptime, long detectorStartTime, long detectorActualStartTime, long detectorSwitchTime, String sigquitData, String sigquitFilePath, boolean withSigquitTraces, boolean sigquitRecordsEnabled, Long javaCallbackUptime) {
        // The fields filled in by later events are set back to -1, 0 or null so values from an
        // earlier report are not written into this one; -1 marks a time that was not recorded.
        this.recoveryDelay = -1L;
        this.otherProcessErrors.clear();
        this.amExpiredUptime = -1L;
        this.extraSigquitUptime = -1L;
        this.processErrorDetectionFailureTime = -1L;
        this.processMonitorFailureCause = 0;
        this.mainThreadUnblockedUptime = -1L;
        this.reportText = null;
        this.blackBoxTrace = blackBoxTrace;
        this.longStallTrace = longStallTrace;
        this.detectorId = detectorId;
        this.startedInForeground = startedInForeground;
        this.startedInForegroundV2 = startedInForegroundV2;
        this.detectedPreGkstore = detectedPreGkstore;
        this.detectedUptime = detectedUptime;
        this.detectorStartTime = detectorStartTime;
        this.detectorActualStartTime = detectorActualStartTime;
        this.detectorSwitchTime = detectorSwitchTime;
        this.javaCallbackUptime = javaCallbackUptime;
        this.sigquitData = sigquitData;
        this.sigquitFilePath = sigquitFilePath;
        // Clearing the cache makes the following save resolve the newly passed sigquitData or
        // sigquitFilePath instead of earlier text.
        this.reportText = null;
        this.withSigquitTraces = withSigquitTraces;
        this.sigquitRecordsEnabled = sigquitRecordsEnabled;
        // Writes the report at once, so it is on disk from the start, as long as some sigquit text
        // can be found.
        this.saveReport();
    }

    @Override
    public final void logSigquitData(String sigquitData, String sigquitFilePath, long javaCallbackUptime) {
        this.sigquitData = sigquitData;
        this.sigquitFilePath = sigquitFilePath;
        // Dropping the cached text makes the save below pick up the new data or file.
        this.reportText = null;
        this.withSigquitTraces = true;
        this.javaCallbackUptime = javaCallbackUptime;
        this.saveReport();
    }

    @Override
    public final void logSystemInfo(String systemErrorMsg, String systemTag, long processErrorDetectedTime) {
        this.systemTag = systemTag;
        this.systemErrorMsg = systemErrorMsg;
        this.processErrorDetectedTime = processErrorDetectedTime;
        this.saveReport();
    }

    @Override
    public final void finalizeAndTryToSendReport(long recoveryDelay) {
        this.recoveryDelay = recoveryDelay;
        this.saveReport();
    }

    @Override
    public final void logAmExpiration(long amExpiredUptime) {
        this.amExpiredUptime = amExpiredUptime;
        this.saveReport();
    }

    @Override
    public final void logMainThreadUnblocked(long mainThreadUnblockedUptime) {
        this.mainThreadUnblockedUptime = mainThreadUnblockedUptime;
        this.saveReport();
    }

    @Override
    public final void logOtherProcessAnr(String processName, String errorState, String errorMessage, long uptime) {
        // Only the first five other-process errors are kept; later ones are dropped without a
        // save. Example: process p, state busy, message m and uptime 1200 are stored as
        // "p,1200,busy,m".
        if (this.otherProcessErrors.size() < 5) {
            this.otherProcessErrors.add(processName + "," + uptime + "," + errorState + "," + errorMessage);
            this.saveReport();
        }
    }

    @Override
    public final void logProcessMonitorFailure(long failureTime, int failureCause) {
        this.processErrorDetectionFailureTime = failureTime;
        this.processMonitorFailureCause = failureCause;
        this.saveReport();
    }

    @Override
    public final void logProcessMonitorStart(long startedTime) {
        this.processErrorStartedTime = startedTime;
        this.saveReport();
    }

    @Override
    public final void logExtraSigquit(long extraSigquitUptime) {
        this.extraSigquitUptime = extraSigquitUptime;
        this.saveReport();
    }

    /**
     * Any Throwable raised while gathering values is caught and stored under 'internal_error', so
     * the file is still written with whatever keys were added before the failure.
     */
    private final void saveReport() {
        ReportBuilder builder = new ReportBuilder();
        try {
            // The sigquit text is cached in reportText; it comes from sigquitData or is read from sigquitFilePath.
            String sigquitText = this.reportText;
            // Order of lookup is the cached reportText, then sigquitData, then the file at
            // sigquitFilePath; a null path, a missing file or a read error each give null.
            if (sigquitText == null) {
                sigquitText = this.sigquitData;
                if (sigquitText == null) {
                    if (this.sigquitFilePath == null) {
                        sigquitText = null;
                    } else {
                        File file = new File(this.sigquitFilePath);
                        if (!file.exists()) {
                            sigquitText = null;
                        } else {
                            StringBuilder sigquit = new StringBuilder();

                            try {
                                // Lines are read one by one and rejoined with a newline, so the
                                // text always ends with one and carriage returns at line ends are
                                // dropped.
                                BufferedReader fileReader = new BufferedReader(new FileReader(file));
                                try {
                                    while (true) {
                                        String line = fileReader.readLine();
                                        if (line == null) {
                                            break;
                                        }

                                        sigquit.append(line).append("\n");
                                    }
                                } catch (Throwable e) {
                                    // The reader is closed on any failure before rethrowing; an
                                    // IOException then reaches the outer catch and yields null
                                    // text.
                                    try {
                                        fileReader.close();
                                    } catch (Throwable ignored) {
                                    }

                                    throw e;
                                }

                                fileReader.close();
                                sigquitText = sigquit.toString();
                            } catch (IOException e) {
                                sigquitText = null;
                            }
                        }
                    }

                    // A null result is stored too, but because null means unresolved, the next
                    // save tries the lookup again.
                    this.reportText = sigquitText;
                } else {
                    this.reportText = sigquitText;
                }

                sigquitText = this.reportText;
                // With no sigquit text from any source, nothing is written: reportFile is cleared
                // and the method returns before the write step.
                if (sigquitText == null) {
                    this.reportFile = null;
                    return;
                }
            }

            // The file name is rebuilt on every save from fileIndex, inside a session directory
            // that must already be set.
            File sessionDir = this.sessionManager.sessionDir;
            NullChecks.checkNotNull(sessionDir, "Did you call SessionManager.init()?");
            this.reportFile = new File(sessionDir, StringUtils.fileName("anr_report_", this.fileIndex, ".dmp"));
            String compressed = null;
            // Empty text skips compression and leaves compressed null.
            if (sigquitText.length() != 0) {
                try {
                    // The text is UTF-8 encoded, gzipped in memory and Base64-encoded; flag 2 is
                    // Base64.NO_WRAP, so the result is one line with no line breaks.
                    byte[] bytes = sigquitText.getBytes("UTF-8");
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    GZIPOutputStream gzip = new GZIPOutputStream(bos);
                    gzip.write(bytes);
                    // close() must run before toByteArray() because it writes the gzip trailer;
                    // reading earlier would give truncated data.
                    gzip.close();
                    compressed = Base64.encodeToString(bos.toByteArray(), 2);
                } catch (IOException e) {
                    // A compression failure is only logged; the report is still written with a
                    // null sigquit value.
                    Logger.warn("lacrima", e, "Failed to compress string");
                }
            }

            builder.put("sigquit", compressed);
            builder.put("anr_with_sigquit_traces", this.withSigquitTraces ? "1" : "0");
            // The tag is the detection uptime relative to the session's baseUptime, for example
            // detectedUptime 15000 and baseUptime 12000 give "3000".
            String detectTimeTag = String.valueOf(this.detectedUptime - this.sessionManager.baseUptime);
            String detectedUptimeValue = String.valueOf(this.detectedUptime);
            builder.put("anr_detected_uptime", detectedUptimeValue);
            builder.put("anr_detect_time_tag", detectTimeTag);
            builder.put("anr_detected_pre_gkstore", String.valueOf(this.detectedPreGkstore));
            builder.put("anr_detector_id", String.valueOf(this.detectorId));
            builder.put("anr_detector_start_time", String.valueOf(this.detectorStartTime));
            builder.put("anr_started_in_foreground", String.valueOf(this.startedInForeground));
            builder.put("anr_started_in_foreground_v2", String.valueOf(this.startedInForegroundV2));
            // String.valueOf on a null Long writes the text "null" rather than failing.
            builder.put("anr_java_callback_uptime", String.valueOf(this.javaCallbackUptime));
            builder.put("anr_system_tag", this.systemTag);
            builder.put("anr_system_error_msg", this.systemErrorMsg);
            // These times stay at -1 unless their event was logged after startReport.
            builder.put("anr_am_expired_uptime", String.valueOf(this.amExpiredUptime));
            builder.put("anr_process_error_detection_failure_time", String.valueOf(this.processErrorDetectionFailureTime));
            builder.put("anr_process_error_detection_failure_cause", String.valueOf(this.processMonitorFailureCause));
            builder.put("anr_process_error_started_time", String.valueOf(this.processErrorStartedTime));
            builder.put("anr_extra_sigquit_uptime", String.valueOf(this.extraSigquitUptime));
            builder.put("anr_process_error_detected_time", String.valueOf(this.processErrorDetectedTime));
            builder.put("anr_main_thread_unblocked_uptime", String.valueOf(this.mainThreadUnblockedUptime));
            long actualStartTime = this.detectorActualStartTime;
            long switchTime = this.detectorSwitchTime;
            long relativeTime;
            // The actual start and switch times are written only when positive, and then relative
            // to baseUptime; zero or less leaves the key out. Example: a switch time of 20500 with
            // baseUptime 20000 writes "500".
            if (actualStartTime > 0L) {
                relativeTime = actualStartTime - this.sessionManager.baseUptime;
                builder.put("anr_detector_actual_start_time", String.valueOf(relativeTime));
            }

            if (switchTime > 0L) {
                relativeTime = switchTime - this.sessionManager.baseUptime;
                builder.put("anr_detector_switch_time", String.valueOf(relativeTime));
            }

            builder.put("black_box_trace", this.blackBoxTrace);
            builder.put("long_stall_trace", this.longStallTrace);
            builder.put("anr_recovery_delay", String.valueOf(this.recoveryDelay));
            // Sigquit records are added only when enabled, looked up with javaCallbackUptime.
            if (this.sigquitRecordsEnabled) {
                String recordsJson = SigquitRecord.getRecordsJson(this.javaCallbackUptime);
                builder.put("anr_sigquit_records", recordsJson);
            }

            // Each other-process entry gets its own key made from the prefix and its position,
            // counting from 0 in insertion order.
            Iterator iterator = this.otherProcessErrors.iterator();
            int index = 0;

            while (iterator.hasNext()) {
                String process = (String) iterator.next();
                builder.put(StringUtils.indexedKey("anr_other_process_error_state_", index), process);
                ++index;
            }
        } catch (Throwable e) {
            builder.put("internal_error", e.getMessage());
        }

        try {
            // Values are copied into Properties so store() writes them as escaped key=value lines
            // under a comment header.
            Properties properties = new Properties();
            properties.putAll(builder.entries);
            OutputStream stream = new FileOutputStream(this.reportFile);
            try {
                properties.store(stream, "no pool");
            } catch (Throwable e) {
                try {
                    stream.close();
                } catch (Throwable ignored) {
                }

                throw e;
            }

            stream.close();
        } catch (IOException e) {
            Logger.error("lacrima", "Could not save ANR report file", e);
        }
    }

    /**
     * Needs the ReportFileSet's session directory to be set already; reportFile starts at index 0
     * in that directory before any save has run.
     */
    public AnrReport(ReportFileSet reportFileSet) {
        this.otherProcessErrors = new ArrayList();
        this.fileIndex = 0;
        this.sessionManager = reportFileSet;
        File file = reportFileSet.sessionDir;
        NullChecks.checkNotNull(file, "Did you call SessionManager.init()?");
        this.reportFile = new File(file, StringUtils.fileName("anr_report_", 0, ".dmp"));
    }
}
