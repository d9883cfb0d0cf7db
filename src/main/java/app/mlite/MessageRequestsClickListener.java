/*
 * Click handler that logs the clicked view, then opens FilteredRequestsActivity through the
 * internal launcher. The held activity serves as both the intent context and the launch source.
 */
package app.mlite;

import android.content.Intent;
import android.view.View;

import com.ralteria.mlite.messagerequests.view.FilteredRequestsActivity;
import com.ralteria.mlite.messagerequests.view.MessageRequestsActivity;

public final class MessageRequestsClickListener implements View.OnClickListener {

  public final MessageRequestsActivity activity;

  public MessageRequestsClickListener(MessageRequestsActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    // Logging comes first, so the click is recorded even if the launch that follows throws.
    ClickLogger.logClick(v);
    IntentLauncher.instance.getInternalLauncher()
        .startActivity(new Intent(activity, FilteredRequestsActivity.class), activity);
  }
}
