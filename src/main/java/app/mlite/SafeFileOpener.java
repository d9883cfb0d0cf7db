/*
 * Opens a uri as an AssetFileDescriptor and returns it only if the file passes checks on where it
 * lives. The open file is first checked with stat: it passes if it is on the same device as
 * external storage or is owned by a different uid than this process. Otherwise only file uris can
 * still pass. Their canonical path passes if it is outside the data directory, or under one of the
 * cache, internal media or photo cache dirs. A descriptor that fails is closed, and
 * UnsafeFileException is thrown.
 */
package app.mlite;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import com.ralteria.mlite.util.litedextricks.LiteDexTricks;
import com.ralteria.mlite.util.litedextricks.Stat;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SafeFileOpener {

    // True when the open file lives on the sd card or is not owned by this process.
    private static boolean isSafeByStat(int fileDescriptor) {
        Stat stat;
        try {
            stat = LiteDexTricks.statOpenFile(fileDescriptor);
        } catch (IOException e) {
            Logger.logErrorWithCause("FileSecurityUtil", e, "Failed to stat file descriptor");
            // A descriptor that cannot be stat'ed does not pass here, which leaves the decision to
            // the path checks.
            return false;
        }
        synchronized (SecurityLock.class) {

        }
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        if (externalStorageDirectory == null) {
            Logger.logDebugTagged("FileSecurityUtil", "is-file-on-sdcard/sdcard-dir is null");
        } else {
            ParcelFileDescriptor sdCardDescriptor = null;
            try {
                // Opens the storage root itself so its device id can be compared with the file's.
                sdCardDescriptor = AppContextHolder.getContext().getContentResolver().openFileDescriptor(Uri.fromFile(externalStorageDirectory), "r");
                if (sdCardDescriptor == null) {
                    Logger.logWarningVarargs("FileSecurityUtil", "Unable to access file descriptor for sd card dir: %s", externalStorageDirectory);
                }
            } catch (FileNotFoundException e2) {
                Logger.logErrorWithCauseFormatted("FileSecurityUtil", e2, "Unable to access %s", externalStorageDirectory);
            }
            if (sdCardDescriptor != null) {
                try {
                    long device = LiteDexTricks.statOpenFile(ParcelFdUtil.getFileDescriptorInt(sdCardDescriptor)).device;
                    // A matching device id means the file is on the external storage volume.
                    if (stat.device == device) {
                        return true;
                    }
                } catch (IOException e4) {
                    Logger.logErrorWithCauseFormatted("FileSecurityUtil", e4, "Unable to stat %s", sdCardDescriptor);
                } finally {
                    // The root descriptor is needed only for the stat and is closed on every path.
                    IoUtil.closeQuietly(sdCardDescriptor);
                }
            }
        }
        // Falls back to ownership: the file passes if this process's uid does not own it.
        return android.os.Process.myUid() != stat.ownerUid;
    }

    /** Opens the uri as openSafeDescriptor does, for a caller that closes it. */
    public static ManagedFileDescriptor open(Uri uri) throws IOException, FileSafetyException {
        return new ManagedFileDescriptor(openSafeDescriptor(uri).descriptor);
    }

    public static SafeAssetDescriptor openSafeDescriptor(Uri uri) throws IOException, UnsafeFileException {
        // The descriptor opened here is the one returned, so the checks apply to the exact file
        // that will be read.
        AssetFileDescriptor assetFileDescriptor = FileDeleter.openAssetFileDescriptor(AppContextHolder.getContext(), uri);
        int fileDescriptor = ParcelFdUtil.getFileDescriptorInt(assetFileDescriptor.getParcelFileDescriptor());
        if (isSafeByStat(fileDescriptor)) {
            return new SafeAssetDescriptor(assetFileDescriptor);
        }
        // A content uri that fails the stat check has no path to inspect, so it is rejected as
        // having no backing file.
        if (!UriUtil.hasScheme(uri, "file")) {
            throw new IOException("There is no file backing uri: " + uri);
        }
        String canonicalPath = new File(uri.getPath()).getCanonicalPath();
        boolean isSafePath;
        try {
            String dataDirectoryPath = Environment.getDataDirectory().getCanonicalPath();
            String filePath = new File(canonicalPath).getCanonicalPath();
            // Only paths under the data directory need an allowed parent; paths anywhere else
            // pass.
            if (filePath.startsWith(dataDirectoryPath)) {
                isSafePath = false;
                Iterator<File> it = SafeRootsProvider.getCacheDirectories().iterator();
                while (it.hasNext()) {
                    // Canonical forms on both sides keep links and dot segments from changing the
                    // prefix comparison.
                    if (filePath.startsWith(it.next().getCanonicalPath())) {
                        isSafePath = true;
                        break;
                    }
                }
                if (!isSafePath) {
                    List<File> safeDirs = new ArrayList<>();
                    File directory = TempDirProvider.getInternalMediaDir();
                    // Either dir may be null when unavailable, and is then left out.
                    if (directory != null)
                        safeDirs.add(directory);
                    File photo = TempDirProvider.getTemporaryPhotoCacheDir();
                    if (photo != null)
                        safeDirs.add(photo);
                    for (File safeDir : safeDirs) {
                        if (safeDir != null && filePath.startsWith(safeDir.getCanonicalPath())) {
                            isSafePath = true;
                            break;
                        }
                    }
                    if (!isSafePath) {
                        Logger.logErrorVarargs("FileSecurityUtil", "is-safe-path/file[%s] is a unsafe path in internal storage.", filePath);
                    }
                }
            } else {
                isSafePath = true;
            }
        } catch (IOException ioException) {
            Logger.logErrorWithCauseFormatted("FileSecurityUtil", ioException, "is-safe-path/Failed to determine whether it is safe to upload file: %s", canonicalPath);
            // If the paths cannot be resolved, the file is treated as failing the check.
            isSafePath = false;
        }
        if (!isSafePath) {
            Logger.logErrorVarargsFallback("SecureFileAccessor", "Security alert of exposing internal files: AssetFileDescriptor=[%s], uri=[%s]", assetFileDescriptor, uri);
            // Closed here because no wrapper owns the descriptor once the exception is thrown.
            assetFileDescriptor.close();
            throw new UnsafeFileException("Unsafe file descriptor for uri: " + uri);
        }
        return new SafeAssetDescriptor(assetFileDescriptor);
    }
}
