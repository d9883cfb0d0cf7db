package app.mlite;

/** Type of crash */
public enum CrashType {
  /**
   * NONE marks states with no crash.
   */
  NONE,
  JAVA,
  NATIVE,
  ANR
}
