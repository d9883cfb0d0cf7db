package app.mlite;

/**
 * Holds a single source reference, given once at construction.
 */
public final class ConfigHolder {

  public final FragmentHost source;

  public ConfigHolder(FragmentHost source) {
    this.source = source;
  }
}
