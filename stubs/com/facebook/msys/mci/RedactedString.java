// Stand-in for outside code (msys): a secret string that is never printed.
package com.facebook.msys.mci;

public final class RedactedString {
    private final String value;

    public RedactedString(String value) {
        this.value = value;
    }

    /** The secret itself, for the request that needs it. */
    public String getOriginalString() {
        return value;
    }

    @Override
    public String toString() {
        return "<redacted>";
    }
}
