/*
 * Runnable that logs a FAILED_PLAYING event with one combined text field. That field joins the
 * error message, a named error domain and the error code. Domain numbers 1 through 25 map to fixed
 * names; any other number maps to UNKNOWN. The event is built and sent only when it reports that
 * it is loggable.
 */
package com.facebook.video.logger;

import app.mlite.AnalyticsEvent2;
import com.facebook.video.logger.GrootLoggingInterfaceDefaultImp;
import app.mlite.PlaybackEvent;
import app.mlite.VideoErrorCode;
import app.mlite.VideoLogKey;

public final class GrootLoggingInterfaceDefaultImp$8 implements Runnable {
    public final GrootLoggingInterfaceDefaultImp owner;
    public final String errorMessage;
    public final Integer errorDomain;
    public final VideoErrorCode errorCode;

    public GrootLoggingInterfaceDefaultImp$8(GrootLoggingInterfaceDefaultImp owner, String errorMessage, Integer errorDomain, VideoErrorCode errorCode) {
        this.owner = owner;
        this.errorMessage = errorMessage;
        this.errorDomain = errorDomain;
        this.errorCode = errorCode;
    }

    @Override
    public final void run() {
        GrootLoggingInterfaceDefaultImp owner = this.owner;
        String errorMessage = this.errorMessage;
        Integer errorDomain = this.errorDomain;
        VideoErrorCode errorCode = this.errorCode;
        AnalyticsEvent2 event = GrootLoggingInterfaceDefaultImp.createEvent(PlaybackEvent.FAILED_PLAYING);
        if (event.isLoggable()) {
            String userInfoKey = VideoLogKey.ERROR_USER_INFO.toString();
            // StringBuilder.append writes a null errorMessage, and below a null errorCode, as the
            // text null rather than failing.
            StringBuilder builder = new StringBuilder("error msg ").append(errorMessage).append(" error domain ");
            String domainName;
            // The null check comes before the switch because switching on a null Integer would
            // throw when it is unboxed.
            if (errorDomain != null) {
                switch (errorDomain) {
                    case 1:
                        domainName = "GROOT_INFRA";
                        break;
                    case 2:
                        domainName = "PLAYER_ERROR";
                        break;
                    case 3:
                        domainName = "PLAYER_WARNING";
                        break;
                    case 4:
                        domainName = "DECODER";
                        break;
                    case 5:
                        domainName = "NETWORK";
                        break;
                    case 6:
                        domainName = "NETWORK_SOURCE";
                        break;
                    case 7:
                        domainName = "EXOPLAYER2_SOURCE";
                        break;
                    case 8:
                        domainName = "EXOPLAYER2_UNEXPECTED";
                        break;
                    case 9:
                        domainName = "EXOPLAYER2_RENDERER";
                        break;
                    case 10:
                        domainName = "EXOPLAYER2_UNEXPECTED_STOP_LOADING";
                        break;
                    case 11:
                        domainName = "PREFETCH_MANAGER";
                        break;
                    case 12:
                        domainName = "MANIFEST";
                        break;
                    case 13:
                        domainName = "RENDERER";
                        break;
                    case 14:
                        domainName = "CACHE";
                        break;
                    case 15:
                        domainName = "EXOPLAYER2_PREFETCH";
                        break;
                    case 16:
                        domainName = "DRM";
                        break;
                    case 17:
                        domainName = "NO_AUDIO_DETECTOR";
                        break;
                    case 18:
                        domainName = "AUDIO";
                        break;
                    case 19:
                        domainName = "BLACK_SCREEN";
                        break;
                    case 20:
                        domainName = "GROOT_PLUGINS";
                        break;
                    case 21:
                        domainName = "BLACK_SCREEN_AFTER_PLAY";
                        break;
                    case 22:
                        domainName = "AV1_INSTANTIATION";
                        break;
                    case 23:
                        domainName = "FAILOVER";
                        break;
                    case 24:
                        domainName = "ATOM_PARSE";
                        break;
                    case 25:
                        domainName = "HERO_SERVICE";
                        break;
                    // Any domain outside 1 through 25, including 0 and negative numbers, falls
                    // here.
                    default:
                        domainName = "UNKNOWN";
                        break;
                }
            } else {
                // A missing domain is logged as the literal text null, which keeps it apart from
                // an out-of-range number.
                domainName = "null";
            }
            // The result has the form "error msg <message> error domain <name> error code <code>";
            // for example, domain 5 gives "... error domain NETWORK error code ...". The error
            // code is appended through its toString.
            event.addString(userInfoKey, builder.append(domainName).append(" error code ").append(errorCode).toString());
            GrootLoggingInterfaceDefaultImp.logEvent(owner, event);
        }
    }
}
