/*
 * Mutable fields collected during an upload and turned into a MediaUploadResult by build. Both
 * lists start empty, and build copies them, so the builder can keep changing afterwards.
 */
package app.mlite;

import java.util.ArrayList;
import java.util.List;

public final class MediaUploadResultBuilder {
    public long elapsedMs;
    public List errors = new ArrayList();
    public TransformError failReason;
    public boolean isHardTransform;
    public String mediaId;
    public int resultType;
    public List warnings = new ArrayList();

    public final MediaUploadResult build() {
        return new MediaUploadResult(this.mediaId, this.resultType, this.failReason, this.isHardTransform, this.warnings, this.elapsedMs, this.errors);
    }
}
