/*
 * Collects timing and size data for one HTTP call in public fields and turns them into a single
 * netlite_http_request analytics event. StatsEventListenerFactory creates one listener per call,
 * all sharing a NetworkStatsContext that supplies the event logger and the ConnectivityManager.
 * The fields are set outside reportCallMetrics. That method reads them, treats a 0 timestamp as a
 * phase that was not recorded, and logs a duration only when both of its end points are present.
 */
package app.mlite;

import android.net.NetworkInfo;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

public final class StatsEventListener extends BodyBase {
    public final NetworkStatsContext clientOwner;
    /**
     * Both values are unboxed for entire_call_millis, so either one still being null at report
     * time throws NullPointerException.
     */
    public Long callEnd;
    public Long callStart;
    public HttpConnection connection;
    /**
     * When this is null, no dns_results array is written.
     */
    public List<InetAddress> dnsResults;
    /**
     * In each phase timestamp, 0 means unrecorded; a connectStart of 0 is also reported as a
     * reused connection.
     */
    public long dnsStart;
    public long dnsEnd;
    public long connectStart;
    public long connectEnd;
    public long secureConnectStart;
    public long secureConnectEnd;
    public long requestHeadersSize;
    public long requestBodySize;
    public long requestHeadersEnd;
    public long requestBodyEnd;
    public long responseHeadersSize;
    public long responseBodySize;
    public long responseHeadersEnd;
    public long responseBodyEnd;
    /**
     * When this is non-null, its toString is logged as the error field.
     */
    public IOException failure;
    public Response2 response;

    public StatsEventListener(NetworkStatsContext owner) {
        this.clientOwner = owner;
    }

    public static void reportCallMetrics(StatsEventListener listener, Call call) {
        NetworkStatsContext owner = listener.clientOwner;
        // The event is built and then checked before any field is read, so a disabled event
        // returns without touching the listener's data.
        AnalyticsEvent2 logger = owner.logger.eventLogger.newEvent(AnalyticsEvent.create("RequestStats", "netlite_http_request"));
        StatsEventBuilder statsEventBuilder = new StatsEventBuilder(logger);
        logger = statsEventBuilder.event;
        if (!logger.isEnabled()) {
            return;
        }
        // The request attached to the response is preferred, and the call's own request is used
        // when no response was recorded.
        Request2 request = listener.response != null ? listener.response.request : call.request;
        logger.putString("stack", "OkHttp");
        statsEventBuilder.event.putString("method", request.method);
        logger = statsEventBuilder.event;
        logger.putBoolean("is_connection_reused", listener.connectStart == 0);
        logger = statsEventBuilder.event;
        logger.putLong("request_headers_uncompressed_size", listener.requestHeadersSize);
        logger = statsEventBuilder.event;
        logger.putLong("request_body_size", listener.requestBodySize);
        logger = statsEventBuilder.event;
        logger.putLong("entire_call_millis", listener.callEnd.longValue() - listener.callStart.longValue());
        // Tags come from the request's class-keyed tag map first; the plain tag is used only when
        // it is a RequestTags instance.
        RequestTags requestTags = (RequestTags) RequestTags.class.cast(request.tags.get(RequestTags.class));
        if (requestTags == null) {
            if (request.getTag() instanceof RequestTags) {
                requestTags = (RequestTags) request.getTag();
            }
        }
        if (requestTags != null) {
            logger = statsEventBuilder.event;
            logger.putString("http_request_tags", requestTags.getTags());
        }
        long dnsStart = listener.dnsStart;
        // Both ends must be positive. Example: dnsStart 1000 and dnsEnd 1040 log 40.
        if (dnsStart > 0) {
            long dnsEnd = listener.dnsEnd;
            if (dnsEnd > 0) {
                logger = statsEventBuilder.event;
                logger.putLong("dns_lookup_millis", dnsEnd - dnsStart);
            }
        }
        // Each resolved address is converted to its host string and appended to the dns_results
        // array in lookup order.
        if (listener.dnsResults != null) {
            List<String> hostAddresses = new ArrayList<>();
            for (InetAddress address : listener.dnsResults) {
                hostAddresses.add(address.getHostAddress());
            }
            ArrayBuilder dnsArray = statsEventBuilder.event.getParams().startArray("dns_results");
            for (String hostAddress : hostAddresses) {
                ArrayBuilder.append(dnsArray, hostAddress);
            }
        }
        // With TLS the connection setup ends where the TLS handshake begins.
        long connectionSetupEnd;
        // Example with TLS: connectStart 100, secureConnectStart 150 and secureConnectEnd 230 log
        // tls_setup_millis 80 and connection_setup_millis 50. Without TLS, connectEnd is used as
        // the end of setup.
        if (listener.secureConnectEnd > 0) {
            connectionSetupEnd = listener.secureConnectStart;
            logger = statsEventBuilder.event;
            logger.putLong("tls_setup_millis", listener.secureConnectEnd - connectionSetupEnd);
        } else {
            connectionSetupEnd = listener.connectEnd;
        }
        if (connectionSetupEnd > 0) {
            logger = statsEventBuilder.event;
            logger.putLong("connection_setup_millis", connectionSetupEnd - listener.connectStart);
        }
        // Socket address, protocol and TLS details are reported only when a connection was
        // recorded, and TLS details only when it has a handshake.
        if (listener.connection != null) {
            if (listener.connection.socket.getInetAddress() != null) {
                logger = statsEventBuilder.event;
                logger.putString("ip_address", listener.connection.socket.getInetAddress().getHostAddress());
            }
            logger = statsEventBuilder.event;
            logger.putString("protocol", listener.connection.protocol.toString());
            Handshake handshake = listener.connection.handshake;
            if (handshake != null) {
                logger = statsEventBuilder.event;
                logger.putString("tls_version", handshake.tlsVersion.toString());
                logger = statsEventBuilder.event;
                logger.putString("cipher_suite", handshake.cipherSuite.toString());
            }
        }
        if (listener.responseHeadersEnd > 0) {
            long requestEnd;
            // Time to first byte counts from the end of the request body when there was one, and
            // otherwise from the end of the headers. Example: headers end at 300, no body,
            // response headers at 420 gives 120.
            if (listener.requestBodyEnd != 0) {
                requestEnd = listener.requestBodyEnd;
            } else {
                requestEnd = listener.requestHeadersEnd;
            }
            logger = statsEventBuilder.event;
            logger.putLong("ttfb_millis", listener.responseHeadersEnd - requestEnd);
        }
        // Transfer time runs from the end of the response headers to the end of the body.
        if (listener.responseBodyEnd > 0) {
            logger = statsEventBuilder.event;
            logger.putLong("response_transfer_millis", listener.responseBodyEnd - listener.responseHeadersEnd);
        }
        // Status and response sizes are written only when a response exists.
        if (listener.response != null) {
            logger = statsEventBuilder.event;
            logger.putLong("status_code", (long) listener.response.code);
            logger = statsEventBuilder.event;
            logger.putLong("response_headers_uncompressed_size", listener.responseHeadersSize);
            logger = statsEventBuilder.event;
            logger.putLong("response_body_size_on_wire", listener.responseBodySize);
        }
        // The network type is read from the active network when the report is made, not when the
        // request was sent.
        NetworkInfo activeNetworkInfo = owner.connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null) {
            logger = statsEventBuilder.event;
            logger.putString("network_type", activeNetworkInfo.getTypeName());
            logger = statsEventBuilder.event;
            logger.putString("network_subtype", activeNetworkInfo.getSubtypeName());
        }
        if (listener.failure != null) {
            logger = statsEventBuilder.event;
            logger.putString("error", listener.failure.toString());
        }
        // The event is emitted once, after every optional field has been added.
        statsEventBuilder.event.log();
    }
}
