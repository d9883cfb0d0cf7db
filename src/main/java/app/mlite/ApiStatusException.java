/*
 * An exception that carries a Play services Status and builds its message from that status's code
 * and text.
 */
package app.mlite;

import com.google.android.gms.common.api.Status;

public class ApiStatusException extends Exception {
    public final Status mStatus;

    public ApiStatusException(Status status) {
        super(buildMessage(status));
        this.mStatus = status;
    }

    /**
     * A null status message becomes an empty string, so code 7 with no text gives "7: ". The extra
     * 13 of capacity covers the longest int, 11 characters, plus ": ".
     */
    private static String buildMessage(Status status) {
        String message;
        int statusCode = status.getStatusCode();
        String statusMessage = status.getStatusMessage();
        if (statusMessage == null) {
            message = "";
        } else {
            message = statusMessage;
        }
        StringBuilder sb = new StringBuilder(String.valueOf(message).length() + 13);
        sb.append(statusCode);
        sb.append(": ");
        sb.append(message);
        return sb.toString();
    }
}
