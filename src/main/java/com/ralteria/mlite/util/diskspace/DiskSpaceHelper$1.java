package com.ralteria.mlite.util.diskspace;

import app.mlite.DiskSpaceRequest;
import app.mlite.ForegroundExecutor;

import android.content.Context;

/**
 * Measures the usable space of the files directory and hands it on to the warning check.
 */
public final class DiskSpaceHelper$1 implements Runnable {

  public final Context context;
  public final DiskSpaceRequest request;

  public DiskSpaceHelper$1(Context context, DiskSpaceRequest request) {
    this.context = context;
    this.request = request;
  }

  @Override
  public final void run() {
    // Measured space is in bytes; the check is posted to the foreground executor, which presumably
    // runs it on the UI thread for the dialog.
    long usableSpace = context.getFilesDir().getUsableSpace();
    ForegroundExecutor.execute(new DiskSpaceHelper$1$1(this, usableSpace));
  }
}
