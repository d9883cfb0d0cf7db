/*
 * Writes media send analytics. addSendParams copies a TransformRequest and its stats onto an
 * event, and logMediaSendError builds on it to fill and log one error event.
 */
package app.mlite;

import android.text.TextUtils;

public final class MediaSendLogger {

    /** Logs the steps involved in the media sending flow. */
    public static final LogMarker mediaSendEvent =
            LogMarker.create(null, "mlite_media_send");

    /** Logs media send errors */
    public static final LogMarker mediaSendErrorEvent =
            LogMarker.create(null, "mlite_media_send_error");

    /**
     * Fills the fields shared by media send events. request.stats must be set. uploadResult may be
     * null, in which case endpoint_urls is omitted. version is always 2, and attempts is written
     * as a long.
     */
    public static void addSendParams(AnalyticsEvent event, TransformRequest request) {
        event.putString("thread_key", request.threadKey);
        event.putString("offline_threading_id", request.offlineThreadingId);
        event.putString("message_type", request.messageType);
        event.putString("mime_type", request.mimeType);
        event.putString("source_type", request.sourceType);
        event.putLong("local_file_size", request.stats.localFileSize);
        event.putLong("upload_file_size", request.stats.uploadFileSize);
        event.putLong("attempts", request.attempts);
        event.putLong("start_timestamp", request.stats.startTimestamp);
        event.putString("outcome", request.stats.outcome);
        event.putLong("upload_start_timestamp", request.stats.uploadStartTimestamp);
        event.putLong("upload_end_timestamp", request.stats.uploadEndTimestamp);
        event.putString("iterations", request.stats.iterations);
        event.putLong("version", 2);

        if (request.uploadResult != null) {
            // Example: endpoint urls a and b are stored as the single value "a,b".
            event.putString("endpoint_urls", TextUtils.join(",", request.uploadResult.endpointUrls));
        }
    }

    public static void logMediaSendError(TransformRequest request, TransformError transformError, boolean shouldRetry) {
        AnalyticsEvent event = AnalyticsFactory.create(mediaSendErrorEvent);
        // Fields are filled only when the event will be logged, so nothing is built for a marker
        // that is not loggable.
        if (event.isLoggable()) {
            addSendParams(event, request);
            event.putString("error_type", transformError.type);
            event.putString("error_details", transformError.detail);
            // shouldRetry true records severity "fail"; false records "error".
            String str = shouldRetry ? "fail" : "error";
            event.putString("severity", str);
            event.log();
        }
    }
}
