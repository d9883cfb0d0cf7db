package app.mlite;

/**
 * Interface for a key-value store.
 */
public interface ValueStore {
  /**
   * Writes a value to the store, to be retrieved later by {@link #getValue(String, String)}.
   *
   * @param key the key to store the value under.
   * @param value the value to store.
   */
  void putValue(String key, String value);

  /**
   * Reads the value stored for a specific key.
   *
   * @param key the key to look up.
   * @param defaultValue the value to fall back to.
   *
   * @return Returns previously stored value or default value.
   */
  String getValue(String key, String defaultValue);
}
