/*
 * Keeps the AssetManager of the context given at construction, as a BaseHolder.
 */
package app.mlite;

import android.content.Context;
import android.content.res.AssetManager;

public final class AssetManagerHolder extends BaseHolder {
  public final AssetManager assets;

  public AssetManagerHolder(Context context) {
    assets = context.getAssets();
  }
}
