/*
 * Header view holder that only keeps a reference to its MessageRequestsActivity; all behaviour
 * comes from HeaderViewHolderBase.
 */
package app.mlite;

import com.ralteria.mlite.messagerequests.view.MessageRequestsActivity;

public final class MessageRequestsHeaderHolder extends HeaderViewHolderBase {

  public final MessageRequestsActivity activity;

  public MessageRequestsHeaderHolder(MessageRequestsActivity activity) {
    this.activity = activity;
  }
}
