/*
 * Wraps a single MediaProvider so it can be passed around as one value.
 */
package app.mlite;

public final class ProviderHolder {
   public final MediaProvider provider;

   public ProviderHolder(MediaProvider provider) {
      this.provider = provider;
   }
}
