/*
 * Interpolates between two morph-compatible PathNode arrays and writes the results into a cached
 * copy that is reused across calls, so each returned array is overwritten by the next evaluate.
 */
package app.mlite;

import android.animation.TypeEvaluator;

public final class PathDataEvaluator implements TypeEvaluator {
  public PathNode[] cachedPath;

  public PathDataEvaluator() {
  }

  @Override
  public final Object evaluate(float fraction, Object startValue, Object endValue) {
    PathNode[] startPathData = (PathNode[]) startValue;
    PathNode[] endPathData = (PathNode[]) endValue;
    if (!PathNodes.canMorph(startPathData, endPathData)) {
      throw new IllegalArgumentException("Can't interpolate between two incompatible pathData");
    }

    if (!PathNodes.canMorph(this.cachedPath, startPathData)) {
      this.cachedPath = PathNodes.deepCopyNodes(startPathData);
    }

    for(int i = 0; i < startPathData.length; ++i) {
      PathNode target = this.cachedPath[i];
      PathNode start = startPathData[i];
      PathNode end = endPathData[i];
      target.type = start.type;
      for (int j = 0; j < start.params.length; ++j) {
        // Each parameter is blended linearly: for start 0, end 10 and fraction 0.25 it becomes
        // 0·0.75 + 10·0.25 = 2.5.
        target.params[j] = start.params[j] * (1.0F - fraction) + end.params[j] * fraction;
      }
    }

    return this.cachedPath;
  }
}
