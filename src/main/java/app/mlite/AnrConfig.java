/*
 * Immutable holder of the Application and two ANR switches: whether reports are collected and
 * uploaded, and whether detection is enabled.
 */
package app.mlite;

import android.app.Application;

public final class AnrConfig {
    public final boolean collectAndUploadReports;
    public final boolean detectionEnabled;
    public final Application application;

    public AnrConfig(Application application, boolean collectAndUploadReports, boolean detectionEnabled) {
        this.application = application;
        this.collectAndUploadReports = collectAndUploadReports;
        this.detectionEnabled = detectionEnabled;
    }
}
