/*
 * Identifies a media send by a request's itemWidth, type, path and byte count. sendStartTime is
 * not part of equality, so keys made at different times for the same values are equal.
 */
package app.mlite;

import android.os.SystemClock;
import android.text.TextUtils;

public final class MediaSendKey {
   public final String data;
   public final int id;
   public final long mediaBytes;
   public final long sendStartTime;
   public final String type;

   public MediaSendKey(TransformRequest request) {
      this.id = request.itemWidth;
      this.type = request.type;
      this.data = request.path;
      this.mediaBytes = request.fileBytes;
      // elapsedRealtime counts from boot and ignores wall-clock changes.
      this.sendStartTime = SystemClock.elapsedRealtime();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && this.getClass() == other.getClass()) {
         MediaSendKey key = (MediaSendKey)other;
         if (this.id != key.id) {
            return false;
         } else if (!TextUtils.equals(this.type, key.type)) {
            return false;
         } else if (!TextUtils.equals(this.data, key.data)) {
            return false;
         } else {
            long bytes = this.mediaBytes;
            return bytes == key.mediaBytes;
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // The (int) cast keeps only the low 32 bits, so 4,294,967,297 bytes adds 1.
      return ((this.id * 31 + this.type.hashCode()) * 31 + this.data.hashCode()) * 31 + (int)this.mediaBytes;
   }
}
