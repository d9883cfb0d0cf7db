/*
 * Static file helpers: measuring a file tree, opening a content URI for reading, making a
 * subdirectory, and copying, deleting, renaming or recursively deleting files. It can also tell
 * whether a URI points at a local attachment. Deletion goes through deleteFile, which counts an
 * already missing file as success; deleteRecursively and getOrCreateDirectory share its logging
 * and that result rule. An optional FileFilter decides which entries are counted or removed, and a
 * null filter means all of them.
 */
package app.mlite;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayDeque;
import java.util.Deque;

public final class FileDeleter {
  public static final char[] charBuffer = new char[32];

  /**
   * Walks the tree with the deque as a stack instead of recursion. The filter also applies to
   * directories, so a rejected directory is not entered. Example: dir a holds file x (10 bytes)
   * and subdir b, which holds y (5 bytes). Pop a, add 10, push b; pop b, add 5; the result is 15.
   * A missing path gives 0, and a plain file gives its own length without consulting the filter.
   */
  public static long getDirectorySize(File dir, @Nullable FileFilter filter) {
    if (!dir.exists()) {
      return 0;
    }
    if (!dir.isDirectory()) {
      return dir.length();
    }
    long size = 0;
    Deque deque = new ArrayDeque();
    deque.push(dir);
    while (!deque.isEmpty()) {
      // listFiles gives null for an unreadable directory, which then adds nothing.
      File[] listFiles = ((File) deque.pop()).listFiles();
      if (listFiles != null) {
        for (File file2 : listFiles) {
          if (file2.exists() && (filter == null || filter.accept(file2))) {
            if (file2.isDirectory()) {
              deque.push(file2);
            } else {
              size += file2.length();
            }
          }
        }
      }
    }
    return size;
  }

  /**
   * Every failure becomes an IOException: a null uri, a missing file, a null descriptor or an
   * invalid fd. The caller owns the returned descriptor and must close it.
   */
  public static AssetFileDescriptor openAssetFileDescriptor(Context context, Uri uri) throws IOException {
    if (uri == null) {
      throw new IOException("uri is null");
    }
    AssetFileDescriptor assetFileDescriptor;
    ContentResolver contentResolver = context.getContentResolver();
    try {
      // Opened read-only.
      assetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, "r");
    } catch (FileNotFoundException e) {
      throw new IOException("File not found: " + uri, e);
    }
    if (assetFileDescriptor == null) {
      throw new IOException("Unable to open file descriptor for uri: " + uri);
    }
    if (!assetFileDescriptor.getFileDescriptor().valid()) {
      throw new IOException("File descriptor is invalid for uri: " + uri);
    }
    return assetFileDescriptor;
  }

  /**
   * 获取或创建目录。
   * 检查目录是否存在，如果不存在则创建。
   *
   * @param root 根目录
   * @param subDirName 子目录名称
   * @return 目录文件对象
   */
  @Nullable
  public static File getOrCreateDirectory(File root, String subDirName) {
    File dir = new File(root, subDirName);
    // A plain file sitting at the path is removed so mkdir can create the directory there.
    if (dir.exists() && !dir.isDirectory()) {
      // 路径存在但不是目录，删除它
      Logger.logDebugWithArg("FileUtil", "%s exists but is not a dir, deleting it", dir);
      deleteFile(dir);
    }
    if (!dir.exists()) {
      // 目录不存在，创建它
      if (!dir.mkdir()) {
        Logger.logWarningVarargs("FileUtil", "Failed to create %s", dir);
        return null;
      }
    }
    return dir;
  }

  /**
   * 复制文件。
   * 使用 FileChannel 高效地复制文件。
   *
   * @param src 源文件
   * @param dest 目标文件
   * @throws IOException 复制失败时抛出
   */
  public static void copyFile(File src, File dest) throws IOException {
    FileChannel destChannel = null;
    FileChannel srcChannel = new FileInputStream(src).getChannel();
    try {
      // FileOutputStream truncates dest before the copy starts.
      destChannel = new FileOutputStream(dest).getChannel();
      // Asks for the whole source size in one call, starting at position 0.
      destChannel.transferFrom(srcChannel, 0L, srcChannel.size());
    } catch (Throwable th) {
      // On any failure, whichever channels were opened are closed and the error is rethrown. If
      // opening src fails, nothing is open and the exception leaves before the try.
      if (srcChannel != null) {
        srcChannel.close();
      }
      if (destChannel != null) {
        destChannel.close();
      }
      throw th;
    }
    srcChannel.close();
    destChannel.close();
  }

  /**
   * 删除文件。
   * 删除指定的文件（如果存在）。
   *
   * @param file 要删除的文件
   * @return 删除成功返回 true
   */
  public static boolean deleteFile(File file) {
    // A missing file counts as deleted, so the result is false only when delete fails on a file
    // that exists.
    if (file.exists()) {
      if (file.delete()) {
        Logger.logDebugWithArg("FileUtil", "deleteFile/File deleted: %s", file);
      } else {
        Logger.logWarningVarargs("FileUtil", "deleteFile/File failed to delete file: %s", file);
        return false;
      }
    }
    return true;
  }

  /**
   * 重命名文件。
   * 将文件从一个名称重命名为另一个名称。
   *
   * @param from 源文件
   * @param to 目标文件
   * @return 重命名成功返回 true
   */
  public static boolean renameFile(File from, File to) {
    // renameTo's result is returned as is; both outcomes log only at debug level.
    boolean result = from.renameTo(to);
    if (result) {
      Logger.logDebugWithTwoArgs("FileUtil", "renameFile/success %s -> %s", from, to);
    } else {
      Logger.logDebugWithTwoArgs("FileUtil", "renameFile/failed %s -> %s", from, to);
    }
    return result;
  }

  /** Deletes one file; same as {@link #deleteFile}. */
  public static boolean delete(File file) {
    return deleteFile(file);
  }

  /** Deletes a directory tree; same as {@link #deleteRecursively}. */
  public static boolean delete(File dir, @Nullable FileFilter filter) {
    return deleteRecursively(dir, filter);
  }

  /**
   * Goes depth-first: children first, then the directory itself once it is empty and passes the
   * filter. Subdirectories are always entered, because the filter only gates files and each
   * directory's own removal. Results are ANDed, so one failure makes the result false while
   * deletion of other entries continues. Example: the filter rejects file k in dir d. k is kept, d
   * stays non-empty and is kept, and the result is true.
   */
  public static boolean deleteRecursively(File dir, @Nullable FileFilter filter) {
    File[] fileArray = dir.listFiles();
    boolean deleted = true;
    if (fileArray != null) {
      for (File file2 : fileArray) {
        if (file2.isDirectory()) {
          deleted &= deleteRecursively(file2, filter);
        } else if (filter == null || filter.accept(file2)) {
          deleted &= deleteFile(file2);
        }
      }
    }
    // The directory is listed again to see whether it emptied. A null listing, such as when dir is
    // a plain file, also lets deleteFile remove it if the filter accepts it.
    File[] fileArray2 = dir.listFiles();
    if ((fileArray2 == null || fileArray2.length == 0) && (filter == null || filter.accept(dir))) {
      deleted &= deleteFile(dir);
    }
    return deleted;
  }

  public static boolean isLocalAttachment(String uriRef) {
    Uri uri;
    if (uriRef != null && (uri = Uri.parse(uriRef)) != null) {
      if (UriUtil.matchesScheme(uri, "content") && uri.toString().startsWith("content://mms/part")) {
        return true;
      }
      if (UriUtil.matchesScheme(uri, "file")) {
        String path = uri.getPath();
        Preconditions2.checkNotNull(path, "Invalid URI");
        return new File(path).exists();
      }
    }
    return false;
  }
}
