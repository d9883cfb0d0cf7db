/*
 * Holds one shared, reassignable GlobalCache reference.
 */
package app.mlite;

public final class GlobalCacheHolder {
  public static GlobalCache cache;
}
