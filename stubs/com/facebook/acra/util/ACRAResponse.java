// Stand-in for outside code (ACRA): the status code of a report upload.
package com.facebook.acra.util;

public final class ACRAResponse {
    public int mStatus;
}
