/*
 * Shows a blocking update prompt while the installed APK is expired and a dismissible warning
 * while only the pre-lock period has passed; otherwise it opens the launch intent and closes.
 * onCreate binds the views and listeners, then calls updatePhase, which each new intent runs
 * again. The state listener is registered only between start and stop. The locked and preLock
 * flags remember which prompt is on screen, so repeated calls do not log or stamp it again.
 */
package com.ralteria.mlite.update.view;

import app.mlite.AnalyticsEvent;
import app.mlite.EventListener;
import app.mlite.Logger;
import app.mlite.AnalyticsFactory;
import app.mlite.TableBuilder;
import app.mlite.ApkTimestamp;
import app.mlite.ActivityLauncher;
import app.mlite.ContentValuesBuilder;
import app.mlite.ScreenLogger;
import app.mlite.ApkUpdateEvents;
import app.mlite.ApkUpdateState;
import app.mlite.ApkUpdateClickListener;
import app.mlite.ApkUpdateDismissListener;
import app.mlite.ApkUpdateStateListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralteria.mlite.R;
import com.ralteria.mlite.coreui.base.MLiteBaseActivity;

public class ApkUpdateActivity extends MLiteBaseActivity {

  public Button confirmButton;
  public Button dismissButton;
  public TextView messageView;
  /**
   * Created once per activity and passed to both register and unregister, so the instance removed
   * at stop is the one added at start.
   */
  public final EventListener listener = new ApkUpdateStateListener(this);

  /**
   * At most one of these two flags is true: updatePhase sets one and clears the other, or clears
   * both before finishing.
   */
  public boolean preLock;
  public boolean locked;

  public ApkUpdateActivity() {
    super(false);
    super.dismissOnBack = false;
  }

  @Override
  public final void onActivityResume() {
    super.onActivityResume();
    ScreenLogger.get().logScreen("MLite/UpdateActivity");
  }

  @Override
  public final void onActivityStart() {
    super.onActivityStart();
    ApkUpdateState.getHandler().register(listener);
  }

  @Override
  public final void onActivityStop() {
    super.onActivityStop();
    ApkUpdateState.getHandler().unregister(listener);
  }

  @Override
  public final void onActivityNewIntent(Intent intent) {
    super.onActivityNewIntent(intent);
    Logger.info("MLite/UpdateActivity", "new-intent");
    updatePhase(this);
  }

  @Override
  public final void onActivityCreate(Bundle savedInstanceState) {
    super.onActivityCreate(savedInstanceState);
    // Views must be bound before updatePhase runs, since it writes to messageView and
    // dismissButton.
    setContentView(R.layout.activity_apkupdate);
    messageView = (TextView) findViewById(R.id.message);
    confirmButton = (Button) findViewById(R.id.confirm);
    confirmButton.setOnClickListener(new ApkUpdateClickListener(this));
    dismissButton = (Button) findViewById(R.id.dismiss);
    dismissButton.setOnClickListener(new ApkUpdateDismissListener(this));
    screenLock.enabled = false;

    updatePhase(this);
  }

  /**
   * Shows the locked or pre-lock prompt, or starts the main screen and finishes when neither
   * applies.
   */
  public static void updatePhase(ApkUpdateActivity activity) {
    // Expiry is checked first, so the locked prompt wins even when the pre-lock period has also
    // passed.
    if (ApkUpdateState.isApkExpired()) {
      if (!activity.locked) {
        activity.locked = true;
        activity.preLock = false;
        AnalyticsEvent event = AnalyticsFactory.create(ApkUpdateEvents.SHOWN_EVENT);
        if (event.shouldLog()) {
          event.put("phase", "LOCKED");
          event.log();
        }
        activity.messageView.setText(R.string.mlite_apkupdate_locked_message);
        // The locked phase hides the dismiss button, leaving only confirm.
        activity.dismissButton.setVisibility(View.GONE);
      }
    } else if (ApkUpdateState.isPreLockExpired()) {
      if (!activity.preLock) {
        activity.preLock = true;
        activity.locked = false;
        AnalyticsEvent event = AnalyticsFactory.create(ApkUpdateEvents.SHOWN_EVENT);
        if (event.shouldLog()) {
          event.put("phase", "PRE_LOCK");
          event.log();
        }
        activity.messageView.setText(R.string.mlite_apkupdate_pre_locked_message);
        activity.dismissButton.setVisibility(View.VISIBLE);
        // Stores the time the pre-lock prompt appeared in the cold_start table, once each time
        // this phase is entered.
        long currentTimeMillis = System.currentTimeMillis();
        ContentValuesBuilder editor = TableBuilder.get("cold_start").edit();
        editor.putLong("app_expiring_prompt_timestamp", currentTimeMillis);
        editor.apply();
      }
    } else {
      activity.locked = false;
      activity.preLock = false;
      // Neither period has passed, so the user is sent to the launch intent and this screen
      // closes.
      ActivityLauncher.dispatchIntent(ApkTimestamp.getLaunchIntent(), activity);
      activity.finish();
    }
  }
}
