// Stand-in for outside code (ACRA): the report that an ANR detector fills in as it learns about an ANR.
package com.facebook.acra.anr;

public interface IANRReport {
    void startReport(boolean detectedPreGkstore, String blackBoxTrace, String longStallTrace, int detectorId,
            boolean startedInForeground, boolean startedInForegroundV2, long detectedUptime, long detectorStartTime,
            long detectorActualStartTime, long detectorSwitchTime, String sigquitData, String sigquitFilePath,
            boolean withSigquitTraces, boolean sigquitRecordsEnabled, Long javaCallbackUptime);

    void logSigquitData(String sigquitData, String sigquitFilePath, long javaCallbackUptime);

    void logSystemInfo(String systemErrorMsg, String systemTag, long processErrorDetectedTime);

    void finalizeAndTryToSendReport(long recoveryDelay);

    void logAmExpiration(long amExpiredUptime);

    void logMainThreadUnblocked(long mainThreadUnblockedUptime);

    void logOtherProcessAnr(String processName, String errorState, String errorMessage, long uptime);

    void logProcessMonitorFailure(long failureTime, int failureCause);

    void logProcessMonitorStart(long startedTime);

    void logExtraSigquit(long extraSigquitUptime);
}
