package app.mlite;

/**
 * A static holder class used to cache the thread participants kill switch value.
 */
public final class CoreKillSwitchCache {
  /**
   * -1 means unresolved; 1 means enabled holds the cached value.
   */
  public static int state = -1;

  public static Boolean enabled;
}
