/*
 * Immutable progress report for one media transfer, carrying either a percentage or byte counts
 * from which a percentage is derived.
 */
package app.mlite;

import com.facebook.common.stringformat.StringFormatUtil;

public final class MediaProgressEvent implements Event {
    public final long bytesExpected;
    public final long bytesTransferred;
    public final String mediaUrl;
    public final boolean transferCompleted;
    public final int progress;
    public final boolean isUploading;

    @Override
    public final String toString() {
        Object[] objArr = new Object[6];
        objArr[0] = this.mediaUrl;
        objArr[1] = Boolean.valueOf(this.transferCompleted);
        objArr[2] = Long.valueOf(this.bytesTransferred);
        objArr[3] = Long.valueOf(this.bytesExpected);
        objArr[4] = Boolean.valueOf(this.isUploading);
        objArr[5] = Integer.valueOf(this.progress);
        return StringFormatUtil.formatStrLocaleSafe("MediaProgressEvent{ mediaUrl=%s, transferCompleted=%b, bytesTransferred=%d, bytesExpected=%d, isUploading=%s, progress=%d }", objArr);
    }

    /**
     * Percent form: treated as an upload, complete at 100 or more, with both byte counts left at
     * 0.
     */
    public MediaProgressEvent(String mediaUrl, int progress) {
        this.mediaUrl = mediaUrl;
        this.isUploading = true;
        this.progress = progress;
        this.transferCompleted = progress >= 100;
        this.bytesTransferred = 0;
        this.bytesExpected = 0;
    }

    /**
     * Byte form: progress is the whole percent of bytesExpected transferred, capped at 100, or -1
     * when the expected size is unknown.
     */
    public MediaProgressEvent(String mediaUrl, boolean transferCompleted, long bytesTransferred, long bytesExpected, boolean isUploading) {
        int computed;
        this.mediaUrl = mediaUrl;
        this.transferCompleted = transferCompleted;
        this.bytesTransferred = bytesTransferred;
        this.bytesExpected = bytesExpected;
        this.isUploading = isUploading;
        // progress is not assigned yet, so it still holds its default value here
        int progressValue = 0;
        if (progressValue <= 0) {
            if (bytesExpected <= 0) {
                computed = -1;
            } else {
                // For example, 250 of 1000 bytes gives 25, 1 of 3 gives 33 by truncation, and 1500
                // of 1000 is capped at 100. The product is a long, so large sizes do not overflow
                // before the division.
                computed = Math.min(100, (int) ((100 * bytesTransferred) / bytesExpected));
            }
            progressValue = computed;
        }
        this.progress = progressValue;
    }
}
