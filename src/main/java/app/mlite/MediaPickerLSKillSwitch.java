package app.mlite;

public final class MediaPickerLSKillSwitch {
  /**
   * -1 is the initial not-yet-set version, and cachedValue starts null.
   */
  public static int version = -1;
  public static Boolean cachedValue;
}
