/*
 * Holds eight two-color gradient pairs in a static array shared by every instance, plus a
 * per-instance selectedIndex that starts at 0.
 */
package app.mlite;

/**
 * Gradient color pairs.
 */
public final class GradientPalettes {
  public static final GradientPair[] palettes = {
      new GradientPair(new int[]{0xFF9C30E4, 0xFF3076F0}),
      new GradientPair(new int[]{0xFFFA89DE, 0xFFFF311E}),
      new GradientPair(new int[]{0xFF11D4E9, 0xFF8D7FFE}),
      new GradientPair(new int[]{0xFFFECC26, 0xFF00DB80}),
      new GradientPair(new int[]{0xFFFFB300, 0xFFFF7057}),
      new GradientPair(new int[]{0xFFFFC0A0, 0xFFF5806E}),
      new GradientPair(new int[]{0xFF333333, 0xFF000000}),
      new GradientPair(new int[]{0x1F000000, 0x33000000})
  };
  public int selectedIndex = 0;
}
