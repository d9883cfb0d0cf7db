package app.mlite;

import com.facebook.mig.lite.titlebar.MigTitleBar;

/**
 * Holds a single source reference, given once at construction.
 */
public final class ConfigHolder {

  public final FragmentHost source;

  /** The title bar that shows the screen's config. */
  public MigTitleBar configurable;

  public ConfigHolder(FragmentHost source) {
    this.source = source;
  }
}
