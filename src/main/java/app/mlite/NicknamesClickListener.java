/*
 * Opens the nicknames screen for one thread. On click it logs the click and builds an intent for
 * the nicknames action with the thread key as an extra. It then dispatches the intent through
 * ActivityLauncher using the clicked view's context.
 */
package app.mlite;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/**
 * Click listener for going to the nicknames screen for a thread.
 */
public final class NicknamesClickListener implements View.OnClickListener {
  public final ThreadKey threadKey;

  public NicknamesClickListener(ThreadKey threadKey) {
    this.threadKey = threadKey;
  }

  @Override
  public final void onClick(View view) {
    ClickLogger.logClick(view);
    Context context = view.getContext();
    final Intent intent = new Intent("com.ralteria.mlite.NICKNAMES")
        .putExtra("com.ralteria.mlite.threadcustomization.view.THREAD_KEY", threadKey);
    ActivityLauncher.dispatchIntentSecurely(intent, context);
  }
}
