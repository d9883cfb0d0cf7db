/*
 * Returns the raw int file descriptor behind a ParcelFileDescriptor.
 */
package app.mlite;

import android.os.ParcelFileDescriptor;

public final class ParcelFdUtil {
  public static int getFileDescriptorInt(ParcelFileDescriptor descriptor) {
    return descriptor.getFd();
  }
}
