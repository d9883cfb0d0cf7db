/*
 * Runs with the final load count and passes it to helper.onProgress when the target is a
 * ThreadLoaderBase.
 */
package com.ralteria.mlite.mediapicker.external;

import app.mlite.FileComposerButton;
import app.mlite.ThreadLoaderBase;

/**
 * Background task done loading all files.
 */
public final class MediaResultRunnable implements Runnable {
  public final int successCount;
  public final boolean allowMultiple;
  public final FileComposerButton target;

  public MediaResultRunnable(FileComposerButton target, int successCount, boolean allowMultiple) {
    this.target = target;
    this.successCount = successCount;
    this.allowMultiple = allowMultiple;
  }

  @Override
  public final void run() {
    FileComposerButton target = this.target;
    // Targets of any other type ignore the count.
    if (target instanceof ThreadLoaderBase) {
      ((ThreadLoaderBase) target).helper.onProgress(successCount, allowMultiple);
    }
  }
}
