/*
 * Creates one ComposerTypeState when the registry name is "ComposerTypes" and throws for any other
 * name, so a registry that is constructed successfully always has composerTypes set.
 */
package app.mlite;

import android.content.Context;

import com.ralteria.mlite.common.threadkey.ThreadKey;

public final class ComposerTypesRegistry {

  public final ComposerTypeState composerTypes;

  public ComposerTypesRegistry(
      String str,
      Context context,
      ThreadKey threadKey,
      ComposerHost composerHost,
      ComposerParams composerParams,
      ActionDispatcher threadData,
      ComposerDependency composerDependency,
      ComposerCallbacks composerCallbacks,
      ComposerOption composerOption,
      int i) {
    // The hash comparison only lets a mismatch fail quickly; equals makes the final decision. A
    // null name throws at hashCode().
    if (str.hashCode() == -1579381991 && str.equals("ComposerTypes")) {
      this.composerTypes =
          new ComposerTypeState(
              context,
              threadKey,
              composerHost,
              composerParams,
              threadData,
              composerDependency,
              composerCallbacks,
              composerOption,
              i);
      return;
    }
    // Every other name ends in a RuntimeException, and the rejected name is passed into the
    // message.
    throw new RuntimeException(StringUtils.format("Invalid registry name \"", str, "\"!"));
  }
}
