/*
 * Filters incoming broadcasts down to the package-replaced action and, for that action only, asks
 * the shared JobManager to schedule PackageReplacedLiteJob's request.
 */
package com.ralteria.mlite.update;

import app.mlite.JobManager;
import app.mlite.Logger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver that responds to the {@link Intent#ACTION_MY_PACKAGE_REPLACED} intent and schedules
 * {@link PackageReplacedLiteJob}.
 */
public class PackageReplacedBroadcastReceiver extends BroadcastReceiver {

  @Override
  public final void onReceive(Context context, Intent intent) {
    // A null intent or any other action is logged and ignored, so nothing is scheduled for it.
    if (intent == null || !Intent.ACTION_MY_PACKAGE_REPLACED.equals(intent.getAction())) {
      Logger.warn("PackageReplacedBroadcastReceiver", "Invalid intent: %s", intent);
      return;
    }
    JobManager.getInstance().scheduleJob(PackageReplacedLiteJob.jobInfo);
  }
}
