/*
 * Settings navigation callback that opens the message requests screen. It starts
 * MessageRequestsActivity through the internal launcher, using the held context both for the
 * intent and for the launch.
 */
package app.mlite;

import android.content.Context;
import android.content.Intent;

import com.ralteria.mlite.messagerequests.view.MessageRequestsActivity;

public final class MessageRequestsNavigator implements SettingsNavigationCallback {
  public final Context context;

  public MessageRequestsNavigator(Context context) {
    this.context = context;
  }

  @Override public void openMessageRequests() {
    Class<MessageRequestsActivity> activity = MessageRequestsActivity.class;
    IntentLauncher.instance.getInternalLauncher()
        .startActivity(new Intent(context, activity), context);
  }
}
