/*
 * Holds one ReleaseTypeSpec, fixed at construction.
 */
package app.mlite;

public final class ReleaseTypeWrapper {
  public final ReleaseTypeSpec spec;

  public ReleaseTypeWrapper(ReleaseTypeSpec spec) {
    this.spec = spec;
  }
}
