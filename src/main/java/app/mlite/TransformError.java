/*
 * A failure reason made of a type and a detail, with three shared constants whose type and detail
 * are the same word.
 */
package app.mlite;

import com.facebook.common.stringformat.StringFormatUtil;

public final class TransformError {
    public static final TransformError UNKNOWN = new TransformError("unknown", "unknown");
    public static final TransformError LOGOUT = new TransformError("logout", "logout");
    public static final TransformError LOST = new TransformError("lost", "lost");
    public final String detail;
    public final String type;

    public TransformError(String type, String detail) {
        this.type = type;
        this.detail = detail;
    }

    @Override
    public final String toString() {
        // Formats as "type:detail"; for example, LOST prints "lost:lost".
        return StringFormatUtil.formatStrLocaleSafe("%s:%s", this.type, this.detail);
    }
}
