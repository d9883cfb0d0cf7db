/*
 * Immutable outcome of a media upload: either a media id or a result type with a failure reason,
 * plus warnings, errors and the elapsed time. endpointUrls is the only field that stays mutable.
 */
package app.mlite;

import android.text.TextUtils;

import com.facebook.common.stringformat.StringFormatUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MediaUploadResult {
    public final long elapsedMs;
    /** The upload endpoints that were tried, filled in by the uploader. */
    public List endpointUrls;
    public final List errors;
    public final TransformError failReason;
    public final boolean isHardTransform;
    public final String mediaId;
    public final int resultType;
    public final List warnings;

    /**
     * Warnings and errors are copied into unmodifiable lists, so later changes to the caller's
     * lists do not show here. Passing null for either list throws NullPointerException.
     */
    public MediaUploadResult(String mediaId, int resultType, TransformError failReason, boolean isHardTransform, List warnings, long elapsedMs, List errors) {
        this.mediaId = mediaId;
        this.resultType = resultType;
        this.failReason = failReason;
        this.isHardTransform = isHardTransform;
        this.warnings = Collections.unmodifiableList(new ArrayList(warnings));
        this.elapsedMs = elapsedMs;
        this.errors = Collections.unmodifiableList(new ArrayList(errors));
    }

    @Override
    public final String toString() {
        String str = this.mediaId;
        if (!TextUtils.isEmpty(str)) {
            return StringFormatUtil.formatStrLocaleSafe("MediaUploadResult[mediaId=%s]", str);
        }
        return StringFormatUtil.formatStrLocaleSafe("MediaUploadResult[resultType=%d, failReason=%s]", Integer.valueOf(this.resultType), this.failReason);
    }
}
