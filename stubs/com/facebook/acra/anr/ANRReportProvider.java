// Stand-in for outside code (ACRA): what the ANR detector asks the app while it reports.
package com.facebook.acra.anr;

public interface ANRReportProvider {
    void reportSoftError(String category, Throwable error);

    boolean shouldCollectAndUploadANRReports();
}
