/*
 * Holds one immutable boolean flag that is set at construction.
 */
package app.mlite;

public final class FlagHolder {
  public final boolean enabled;

  public FlagHolder(boolean b) {
    this.enabled = b;

  }
}
