package app.mlite;

/**
 * Holds a single source reference, given once at construction.
 */
public final class ConfigHolder {

  public final ConfigSource source;

  public ConfigHolder(ConfigSource source) {
    this.source = source;
  }
}
