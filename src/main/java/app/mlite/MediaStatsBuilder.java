/*
 * Mutable builder for MediaStats that starts from an id alone or from an existing stats object.
 * build passes its eight values positionally to a fresh MediaStats, and the builder can be reused
 * afterwards.
 */
package app.mlite;

public final class MediaStatsBuilder {
   public long bitrate;
   public long createdAt;
   /**
    * "unknown" applies only with the id constructor; the copy constructor overwrites it, even with
    * null.
    */
   public String codec = "unknown";
   public long durationMs;
   public final long id;
   public long modifiedAt;
   public String mimeType;
   public long sizeValue;

   public MediaStatsBuilder(long id) {
      this.id = id;
   }

   /**
    * Copies every field of the stats.
    */
   public MediaStatsBuilder(MediaStats stats) {
      this.id = stats.id;
      this.sizeValue = stats.sizeValue;
      this.createdAt = stats.createdAt;
      this.modifiedAt = stats.modifiedAt;
      this.codec = stats.codec;
      this.mimeType = stats.mimeType;
      this.durationMs = stats.durationMs;
      this.bitrate = stats.bitrate;
   }

   /**
    * The send-progress fields are not carried over, so a copy followed by build resets them to
    * zero or null.
    */
   public final MediaStats build() {
      long id = this.id;
      long sizeValue = this.sizeValue;
      long createdAt = this.createdAt;
      long modifiedAt = this.modifiedAt;
      String codec = this.codec;
      String mimeType = this.mimeType;
      long durationMs = this.durationMs;
      long bitrate = this.bitrate;
      return new MediaStats(id, sizeValue, createdAt, modifiedAt, codec, mimeType, durationMs, bitrate);
   }
}
