/*
 * Holds a customization dialog's chosen color and emoji; both fields start null.
 */
package app.mlite;

public final class CustomizationDialogState {
  public Integer color;
  public CustomEmojiMessage emoji;
}
