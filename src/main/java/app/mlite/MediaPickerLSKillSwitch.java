package app.mlite;

public final class MediaPickerLSKillSwitch {
  /**
   * -1 is the initial not-yet-set version, and cachedFlag starts null.
   */
  public static int cachedVersion = -1;
  public static Boolean cachedFlag;
}
