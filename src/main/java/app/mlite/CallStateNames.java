/*
 * Maps call state codes to fixed names for logs.
 */
package app.mlite;

/** Names of the call states, for logs and markers. */
public final class CallStateNames {
    public static String toName(int callState) {
        switch (callState) {
            case 0:
                return "IDLE";
            case 2:
                return "CALLING";
            case 3:
                return "CONNECTED";
            case 4:
                return "ENDED";
            case 7:
                return "INCOMING";
            case 9:
                return "RINGING";
            default:
                // Any other code is named by its number, so 5 gives "STATE_5".
                return "STATE_" + callState;
        }
    }
}
