/*
 * Builds a HotLikeHolder only for the name "HotLikeRendering" and throws a RuntimeException for
 * any other name.
 */
package app.mlite;

import android.content.Context;

public final class HotLikeRegistry {
  public final HotLikeHolder hotLikeHolder;

  public HotLikeRegistry(String storeName, Context context, HotLikeConfig config) {
    // The hash test only speeds up mismatches, and equals decides; a null name throws at
    // hashCode().
    if (storeName.hashCode() == 940897672 && storeName.equals("HotLikeRendering")) {
      this.hotLikeHolder = new HotLikeHolder(context, config);
      return;
    }
    throw new RuntimeException(StringUtils.format("Invalid registry name \"", storeName, "\"!"));
  }
}
