/*
 * Holds one media view activity reference, set once at construction.
 */
package app.mlite;

import com.ralteria.mlite.mediaview.view.MediaViewActivity;

public final class MediaViewActivityHolder {

  public final MediaViewActivity activity;

  public MediaViewActivityHolder(MediaViewActivity activity) {
    this.activity = activity;
  }
}
