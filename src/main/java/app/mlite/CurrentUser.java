/*
 * Immutable record of an id, a label, a value and three flags, all fixed in the constructor.
 */
package app.mlite;

public final class CurrentUser {
  public final boolean isDefault;
  public final boolean isEnabled;
  public final boolean isVisible;
  public final String value;

  public final String id;
  public final String label;

  /**
   * Arguments come in the order id, label, value, isEnabled, isVisible, isDefault, which differs
   * from the order the fields are declared.
   */
  public CurrentUser(String id, String label, String value, boolean isEnabled, boolean isVisible, boolean isDefault) {
    this.id = id;
    this.label = label;
    this.value = value;
    this.isEnabled = isEnabled;
    this.isVisible = isVisible;
    this.isDefault = isDefault;
  }
}
