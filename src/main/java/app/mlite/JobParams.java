package app.mlite;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/**
 * What a group photo job works on: the conversation, the photo made for it and whether it is the
 * large version.
 */
public final class JobParams {
    public final ThreadKey threadKey;
    public final String photoUrl;
    public final boolean isDownloadedBigPhoto;

    public JobParams(ThreadKey threadKey, String photoUrl, boolean isDownloadedBigPhoto) {
        this.threadKey = threadKey;
        this.photoUrl = photoUrl;
        this.isDownloadedBigPhoto = isDownloadedBigPhoto;
    }
}
