/*
 * Looks up the story progress indicator once from a given view and keeps it, so the reply code can
 * pause or reset it.
 */
package app.mlite;

import android.view.View;

import com.ralteria.mlite.components.progressindicator.HorizontalProgressIndicatorView;

public final class ProgressIndicatorHolder {

  public HorizontalProgressIndicatorView progressIndicator;

  public ProgressIndicatorHolder(View view) {
    this.progressIndicator =
            (HorizontalProgressIndicatorView) view.findViewById(R.id.story_viewer_progress_indicator);
  }
}
