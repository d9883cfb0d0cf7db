package app.mlite;

import android.content.res.Resources;

/**
 * Holds resources used by the Story viewer.
 */
public final class StoryResources {
  public final Resources resources;

  /**
   * Holds the given Resources for the story viewer.
   */
  public StoryResources(Resources resources) {
    this.resources = resources;
  }
}
