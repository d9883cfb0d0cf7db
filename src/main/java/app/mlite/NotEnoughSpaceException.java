/*
 * Checked exception whose message reports usable space first, though the constructor takes
 * required space first.
 */
package app.mlite;

import com.facebook.common.stringformat.StringFormatUtil;

public final class NotEnoughSpaceException extends Exception {
  public NotEnoughSpaceException(long requiredSpace, long usableSpace) {
    super(StringFormatUtil.formatStrLocaleSafe("Disk space full, usable space: %d, required space: %d", usableSpace, requiredSpace));
  }
}
