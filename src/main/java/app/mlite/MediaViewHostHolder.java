/*
 * Carries a single media view activity, set once at construction and never changed.
 */
package app.mlite;

import com.ralteria.mlite.mediaview.view.MediaViewActivity;

public final class MediaViewHostHolder {

  public final MediaViewActivity activity;

  public MediaViewHostHolder(MediaViewActivity activity) {
    this.activity = activity;
  }
}
