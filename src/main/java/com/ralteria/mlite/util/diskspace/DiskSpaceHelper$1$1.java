/*
 * Sorts the measured usable space into one of four results: space_enough, silenced, disabled or
 * will_show. Only will_show builds and adds a confirmation dialog, hands onComplete to the dialog
 * listener and stamps the show time. Every other result runs onComplete directly and logs the
 * result with the byte count.
 */
package com.ralteria.mlite.util.diskspace;

import app.mlite.Logger;
import app.mlite.TableBuilder;
import app.mlite.ExperimentConfig;
import app.mlite.ContentValuesBuilder;
import app.mlite.ExperimentExposureLogger;
import app.mlite.DiskPrefs;
import app.mlite.DiskSpaceLogger;
import app.mlite.ConfirmationDialogBuilder;
import app.mlite.FragmentUtil;
import app.mlite.DiskSpaceDialogListener;
import app.mlite.DiskSpaceRequest;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.text.format.DateUtils;
import androidx.fragment.app.FragmentManager;

import com.facebook.common.stringformat.StringFormatUtil;
import com.ralteria.mlite.util.fragment.ConfirmationDialogFragment;

/**
 * Decides whether the low disk space warning dialog should be shown for the measured usable
 * space, and shows it if so.
 */
public final class DiskSpaceHelper$1$1 implements Runnable {

  public final DiskSpaceHelper$1 parent;
  public final long usableSpace;

  public DiskSpaceHelper$1$1(DiskSpaceHelper$1 parent, long usableSpace) {
    this.parent = parent;
    this.usableSpace = usableSpace;
  }

  @Override
  public final void run() {
    DiskSpaceRequest request = parent.request;
    long usableSpace = this.usableSpace;
    String result;
    // Shifting left by 10 twice multiplies the setting by 1,048,576, so the default of 10 gives
    // 10,485,760 bytes; any space above that needs no warning.
    if (usableSpace > ExperimentConfig.get().getInt(570, 10) << 10 << 10) {
      result = "space_enough";
    } else {
      long lastAppearTimestamp = DiskPrefs.prefs.getLong(
          "low_disk_space_warning_dialog_last_appear_timestamp", 0L);
      // Silenced only when a time was stored, fewer than the configured minutes have passed since
      // then (default 10, so 600,000 ms), and the clock is not earlier than the stored time; a
      // clock set back therefore does not silence.
      if (lastAppearTimestamp != 0
        && System.currentTimeMillis() - lastAppearTimestamp
        < ExperimentConfig.get().getInt(576, 10) * DateUtils.MINUTE_IN_MILLIS
        && System.currentTimeMillis() >= lastAppearTimestamp) {
        result = "silenced";
      } else {
        // Exposure is logged only when space is low and the warning is not silenced, before the
        // flag picks disabled or will_show.
        ExperimentExposureLogger.log(ExperimentConfig.get(), 1, false, 287);
        if (!ExperimentConfig.get().getBoolean(1, (short) -32194, false)) {
          result = "disabled";
        } else {
          result = "will_show";
        }
      }
    }
    Logger.debug("LowDiskSpaceWarningDialog", "Warning dialog result: %s", result);
    if (TextUtils.equals(result, "will_show")) {
      Context context = request.context;
      Runnable onComplete = request.onComplete;
      FragmentManager fragmentManager = request.fragmentManager;
      Resources resources = context.getResources();
      ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder(resources);
      builder.setId(1);
      builder.setTitleRes(2131820903);
      builder.setMessage(context.getString(2131820902, StringFormatUtil.formatByteSize(usableSpace)));
      builder.setPositiveButtonRes(2131820901);
      builder.setNegativeButtonRes(2131820900);
      builder.arguments.putBoolean("findListenerFromParent", false);
      ConfirmationDialogFragment fragment = builder.buildFragment();
      // Here onComplete goes to the dialog listener instead of being run, and the early return
      // below skips the DiskSpaceLogger call.
      fragment.callback = new DiskSpaceDialogListener(context, usableSpace, onComplete);
      FragmentUtil.addFragment(fragmentManager, fragment, "LowDiskSpaceWarningDialog");
      // Stamps the show time under the key name that the silence check reads.
      ContentValuesBuilder editor = TableBuilder.get("disk_usage_prefs").edit();
      editor.putLong(
          "low_disk_space_warning_dialog_last_appear_timestamp", System.currentTimeMillis());
      editor.apply();
      return;
    }
    // onComplete may be null; when present it runs before the result is logged.
    Runnable onComplete = request.onComplete;
    if (onComplete != null) {
      onComplete.run();
    }
    DiskSpaceLogger.log(DiskSpaceLogger.EVENT, result, usableSpace);
  }
}
