/*
 * Feature toggle for the thread list that is on exactly when the kill switch's disabled flag is
 * false (true ^ flag equals !flag), and that stores callbacks on its owner.
 */
package app.mlite;

public final class ThreadListFeatureGate implements FeatureToggle {
   public final OwnerRef mOwner;

   public ThreadListFeatureGate(OwnerRef owner) {
      this.mOwner = owner;
   }

   @Override
   public final boolean isEnabled() {
      Initializer.ensureInitialized();
      return true ^ FeatureKillSwitch.instance.disabled.get();
   }

   @Override
   public final void setCallback(FeatureCallback callback) {
      this.mOwner.callback = callback;
   }
}
