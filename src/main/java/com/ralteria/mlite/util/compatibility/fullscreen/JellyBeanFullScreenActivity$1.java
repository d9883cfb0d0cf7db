package com.ralteria.mlite.util.compatibility.fullscreen;

import app.mlite.FullScreenHelper;

/**
 * Applies full-screen mode through the given helper when run.
 */
public final class JellyBeanFullScreenActivity$1 implements Runnable {

  public final FullScreenHelper helper;

  public JellyBeanFullScreenActivity$1(FullScreenHelper helper) {
    this.helper = helper;
  }

  /**
   * Only calls the helper; the caller decides when and on which thread this runs.
   */
  @Override
  public final void run() {
    helper.applyFullScreen();
  }
}
