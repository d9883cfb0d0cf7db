/*
 * Pairs picked media URIs with whether multiple selection was allowed; the array is stored as
 * passed.
 */
package app.mlite;

import android.net.Uri;

public final class MediaUriBatch {
   public final Uri[] uris;
   public final boolean allowMultiple;

   public MediaUriBatch(Uri[] uris, boolean allowMultiple) {
      this.uris = uris;
      this.allowMultiple = allowMultiple;
   }
}
