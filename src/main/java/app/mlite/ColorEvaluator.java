/*
 * Animates between two ARGB colours packed in Integers. Each RGB channel is linearised with a 2.2
 * gamma power, interpolated in that linear space and re-encoded, while alpha is interpolated
 * directly.
 */
package app.mlite;

import android.animation.TypeEvaluator;

public final class ColorEvaluator implements TypeEvaluator {
  public static final ColorEvaluator INSTANCE = new ColorEvaluator();

  @Override
  public final Object evaluate(float fraction, Object startValue, Object endValue) {
    int c0 = (Integer) startValue;
    float a0 = ((float) ((c0 >> 24) & 0xff)) / 255.0f;
    float r0 = (float) Math.pow((float) ((c0 >> 16) & 0xff) / 255.0f, 2.2);
    float g0 = (float) Math.pow((float) ((c0 >> 8) & 0xff) / 255.0f, 2.2);
    float b0 = (float) Math.pow((float) ((c0 >> 0) & 0xff) / 255.0f, 2.2);

    int c1 = (Integer) endValue;
    float a1 = ((float) ((c1 >> 24) & 0xff)) / 255.0f;
    float r1 = (float) Math.pow((float) ((c1 >> 16) & 0xff) / 255.0f, 2.2);
    float g1 = (float) Math.pow((float) ((c1 >> 8) & 0xff) / 255.0f, 2.2);
    float b1 = (float) Math.pow((float) ((c1 >> 0) & 0xff) / 255.0f, 2.2);

    // Midway between black and white (fraction 0.5), the linear value 0.5 becomes pow(0.5, 1/2.2)
    // ≈ 0.73, so the channel is 186 rather than 128.
    float r =  (float) Math.pow((r0 + (r1 - r0) * fraction), 1.0 / 2.2) * 255.0f;
    float g = (float) Math.pow((g0 + (g1 - g0) * fraction), 1.0 / 2.2) * 255.0f;
    float b = (float) Math.pow((b0 + (b1 - b0) * fraction), 1.0 / 2.2) * 255.0f;

    float a = (a0 + (a1 - a0) * fraction) * 255.0f;

    int resultColor =
        (Math.round(a) << 24)
      | (Math.round(r) << 16)
      | (Math.round(g) << 8)
      | Math.round(b);

    return resultColor;
  }
}
