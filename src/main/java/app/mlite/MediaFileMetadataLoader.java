/*
 * Resolves a file or content uri into MediaFileMetadata holding a local file path, a MIME type and
 * a display name. The uri is first opened through SafeFileOpener, which rejects descriptors that
 * fail its checks. That descriptor is closed whether the lookup succeeds or throws. Content uris
 * without a usable path are copied into a temp file so a path still exists. A failure caught at
 * the end is logged, shows a toast with the given argument and returns null, and a file uri that
 * lies inside the temp dirs is then deleted.
 */
package app.mlite;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.facebook.common.stringformat.StringFormatUtil;
import com.ralteria.mlite.util.media.MediaFileMetadata;

import java.io.File;
import java.io.IOException;

public final class MediaFileMetadataLoader {
    /**
     * The int is only handed to ToastPresenter.show when no metadata can be built.
     */
    public static MediaFileMetadata loadMediaFileMetadata(Uri uri, int i) {
        try {
            // Opening first makes rejected or unreadable uris fail before any path or type lookup;
            // the exceptions it throws are caught at the bottom.
            SafeAssetDescriptor safeOpenFile = SafeFileOpener.openSafeDescriptor(uri);
            MediaFileMetadata mediaFileMetadata;
            try {
                Context context = AppContextHolder.getContext();
                String filePath;
                String displayName;
                String mimeType;
                if (UriUtil.hasScheme(uri, "file")) {
                    try {
                        String path = uri.getPath();
                        File file = new File(path);
                        // The canonical path resolves links and dot segments, so the stored path
                        // names the real file.
                        filePath = file.getCanonicalPath();
                        displayName = file.getName();
                    } catch (IOException e) {
                        throw new MediaException(e);
                    }
                    // For file uris the type comes only from the extension, so a file without a
                    // known extension ends in the empty-type failure below.
                    mimeType = AttachmentTypeChecker.getMimeType(MimeTypeMap.getFileExtensionFromUrl(filePath));
                } else if (UriUtil.hasScheme(uri, "content")) {
                    mimeType = context.getContentResolver().getType(uri);
                    // A provider may not report a type, so the extension in the uri string is
                    // tried next.
                    if (mimeType == null) {
                        mimeType = AttachmentTypeChecker.getMimeType(MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
                    }
                    MediaTrace.mark();
                    try {
                        filePath = ContentUriResolver.getFilePath(context, uri);
                    } catch (IllegalArgumentException | SecurityException e2) {
                        Logger.logErrorWithCauseFormatted("MLite/MediaUtil", e2, "unable to get file path of %s from content provider", uri);
                        filePath = null;
                    }
                    // Without a type no temp file suffix can be chosen, so the copy is skipped and
                    // the check below fails.
                    if (filePath == null && mimeType != null) {
                        // No direct path available: copy the content into a short-lived temp file
                        File tempFile = null;
                        try {
                            File tempDir = TempFiles.getTempDir(3);
                            // Stays 0 when the provider returns no rows or has no _size column, so
                            // the space check then fails only if no space is usable.
                            long size = 0;
                            Cursor query = context.getContentResolver().query(uri, null, null, null, null);
                            if (query != null) {
                                try {
                                    if (query.moveToFirst()) {
                                        size = query.getLong(query.getColumnIndexOrThrow("_size"));
                                    }
                                } catch (IllegalArgumentException e3) {
                                    Logger.logErrorWithCauseFormatted("FileUtil", e3, "Column %s not exists", "_size");
                                } finally {
                                    query.close();
                                }
                            }
                            long usableSpace = tempDir.getUsableSpace();
                            // For example, a size of 50000000 with 20000000 usable throws. Equal
                            // values also throw.
                            if (size >= usableSpace) {
                                throw new InsufficientSpaceException(size, usableSpace);
                            }
                            String extensionFromMimeType = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
                            // An extension ext becomes the suffix .ext. With no known extension
                            // the suffix is null or empty, and a null suffix makes createTempFile
                            // use .tmp.
                            tempFile = File.createTempFile("local_media", !TextUtils.isEmpty(extensionFromMimeType) ? "." + extensionFromMimeType : extensionFromMimeType, TempFiles.getTempDir(3));
                            // Copies through the descriptor that was already checked, rather than
                            // opening the uri again.
                            FileCopier.copyDescriptorToFile(safeOpenFile, tempFile);
                            filePath = tempFile.getCanonicalPath();
                            tempFile.length();
                        } catch (IOException e4) {
                            // Removes a partly written copy so a failed attempt leaves no temp
                            // file behind.
                            if (tempFile != null) {
                                FileDeleter.deleteFile(tempFile);
                            }
                            Logger.logErrorWithCause("MLite/MediaUtil", e4, "Failed to create or copy to tmp file");
                            // The null path then fails the check below.
                            filePath = null;
                        }
                    }
                    // A second query reads the name shown to the user. A missing column leaves it
                    // null, and the file name is used instead.
                    Cursor query2 = context.getContentResolver().query(uri, null, null, null, null);
                    displayName = null;
                    if (query2 != null) {
                        try {
                            if (query2.moveToFirst()) {
                                displayName = query2.getString(query2.getColumnIndexOrThrow("_display_name"));
                            }
                        } catch (IllegalArgumentException e5) {
                            Logger.logErrorWithCauseFormatted("FileUtil", e5, "Column %s not exists", "_display_name");
                        } finally {
                            query2.close();
                        }
                    }
                } else {
                    // Only the file and content schemes are handled.
                    String message = "Unexpected uri=" + uri;
                    throw new MediaException(message);
                }
                // Both values are required; a null or empty one becomes a MediaException and takes
                // the failure path below.
                if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(mimeType)) {
                    Object[] objArr = new Object[2];
                    objArr[0] = filePath;
                    objArr[1] = mimeType;
                    String message2 = StringFormatUtil.formatStrLocaleSafe("Filepath is %s and mimeType is %s", objArr);
                    throw new MediaException(message2);
                }
                mediaFileMetadata = new MediaFileMetadata(filePath, mimeType, displayName != null ? displayName : new File(filePath).getName());
            } catch (Throwable th) {
                // Closing is attempted on any failure, and an error from close is dropped so the
                // first exception reaches the handlers below.
                try {
                    safeOpenFile.close();
                } catch (Throwable ignored) {
                    // the original failure is rethrown below
                }
                throw th;
            }
            safeOpenFile.close();
            return mediaFileMetadata;
        } catch (SecurityException e7) {
            Logger.logErrorWithCauseFormatted("MLite/MediaUtil", e7, "Unable to access uri: %s", uri);
        } catch (IOException e8) {
            Logger.logErrorWithCauseFormatted("MLite/MediaUtil", e8, "Unable to open fd for: %s", uri);
        } catch (UnsafeFileException e9) {
            Logger.logErrorWithCauseFormatted("MLite/MediaUtil", e9, "Unsafe to copy: %s", uri);
        } catch (MediaException e10) {
            Logger.logErrorWithCause("MLite/MediaUtil", e10, "Failed to get media file metadata");
        } catch (InsufficientSpaceException e11) {
            Logger.logErrorWithCause("MLite/MediaUtil", e11, "Disk space insufficient");
        }
        // Shared failure path for every exception caught above; other errors propagate without the
        // toast.
        ToastPresenter.show(i);
        if (UriUtil.hasScheme(uri, "file")) {
            // With true, the file is deleted only if its path lies under one of the temp dirs; any
            // other file is kept.
            TempFiles.deleteTempFile(new File(uri.getPath()), true);
        }
        return null;
    }
}
