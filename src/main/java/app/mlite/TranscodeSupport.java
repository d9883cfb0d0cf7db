package app.mlite;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import java.io.IOException;

/** Whether this device and a given video can be transcoded. */
public final class TranscodeSupport {
    private TranscodeSupport() {
    }

    /** The transcoder writes through MediaMuxer and reads codec images: API 21 and up. */
    public static boolean isSdkSupported() {
        return Build.VERSION.SDK_INT >= 21;
    }

    /** True when the file has a video track that the platform's extractor reads. */
    public static boolean isVideoSupported(Context context, Uri uri) {
        try {
            new AndroidMediaExtractor(context).open(uri);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
