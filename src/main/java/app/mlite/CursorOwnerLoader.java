/*
 * Cursor loader callbacks keeping the owner reference given at construction.
 */
package app.mlite;

public final class CursorOwnerLoader extends CursorLoaderCallbacks {
  public final OwnerRef owner;

  public CursorOwnerLoader(OwnerRef owner) {
    this.owner = owner;
  }
}
