/*
 * Cursor loader callbacks that only keep a reference to their MessageRequestsActivity; all
 * behaviour comes from CursorLoaderCallbacks.
 */
package app.mlite;

import com.ralteria.mlite.messagerequests.view.MessageRequestsActivity;

public final class MessageRequestsFooterHolder extends CursorLoaderCallbacks {

  public final MessageRequestsActivity activity;

  public MessageRequestsFooterHolder(MessageRequestsActivity activity) {
    this.activity = activity;
  }

}
