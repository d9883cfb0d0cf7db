package app.mlite;

import android.net.Uri;

import java.io.IOException;

/** Fetches the bytes of a picture's URI under a network policy (CacheFlags bits). */
public interface Downloader {
    DownloadResponse load(Uri uri, int networkPolicy) throws IOException;
}
