/*
 * Records actions on a pager's surface in the shared NuxFunnel, naming each action after the
 * surface.
 */
package app.mlite;

import com.ralteria.mlite.nux.lib.implementation.NuxPager;

/**
 * Logs actions on a NUX surface to the NUX funnel.
 */
public final class NuxActionLogger {

  public final NuxPager pager;

  public NuxActionLogger(NuxPager pager) {
    this.pager = pager;
  }

  public final void logAction(NuxAction actionType) {
    NuxFunnel funnel = NuxFunnel.instance;
    String surface = pager.surfaceProvider.getSurfaceName();
    // When the funnel is disabled, the action is dropped and only a warning is logged.
    if (!funnel.enabled) {
      Logger.warn(
        "NuxFunnelLogger",
        "unexpected call to logAction for surface=%s with type=%s",
        surface,
        actionType);
      return;
    }
    // An action whose toString is DONE on surface s is appended as s_done.
    funnel.funnelLogger.appendAction(
      NuxFunnel.FUNNEL,
      StringFormatter.concat(surface, "_", actionType.toString().toLowerCase()));
  }
}
