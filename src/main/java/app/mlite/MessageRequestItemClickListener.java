/*
 * Opens a conversation when a message-request row is clicked. It logs the click, builds a thread
 * intent from the row's key, name and picture, adds whether that picture should be rounded, and
 * starts the intent from the held activity.
 */
package app.mlite;

import android.content.Intent;
import android.view.View;

import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.messagerequests.view.BaseMessageRequestsActivity;

public final class MessageRequestItemClickListener implements MessageClickListener {
  public final BaseMessageRequestsActivity activity;

  public MessageRequestItemClickListener(BaseMessageRequestsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(View v, Object item) {
    // Items must be TimedRow; any other type throws ClassCastException before anything is logged.
    TimedRow row = (TimedRow) item;

    MessageRequestsAnalytics.log("thread_clicked");
    final ThreadKey threadKey = new ThreadKey(row.getThreadKey());
    Intent intent = IntentFactory.create(threadKey, row.getThreadName(),
        row.getThreadPictureUrl(), false, true,
        327680)
        .putExtra(
            "EXTRA_SHOULD_ROUND_PROFILE_IMAGE",
            RoundPictureHelper.shouldRound((TimedRow) row));
    ActivityLauncher.startActivity(intent, activity);
  }
}
