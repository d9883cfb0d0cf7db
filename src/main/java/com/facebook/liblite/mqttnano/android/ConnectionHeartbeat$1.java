/*
 * Runnable that sends a ping while holding the heartbeat's monitor, by posting message code 4 with
 * the pending token as its object to the sender's handler.
 */
package com.facebook.liblite.mqttnano.android;

import com.facebook.liblite.mqttnano.android.ConnectionHeartbeat;
import app.mlite.Logger;

import android.os.Message;

public final class ConnectionHeartbeat$1 implements Runnable {
   public final ConnectionHeartbeat heartbeat;

   public ConnectionHeartbeat$1(ConnectionHeartbeat heartbeat) {
      this.heartbeat = heartbeat;
   }

   @Override
   public final void run() {
      Logger.logDebugTagged("ConnectionHeartbeat", "mqtt/connectionheartbeat/sendPing");
      ConnectionHeartbeat heartbeat = this.heartbeat;
      synchronized(heartbeat) {
         Object payload = heartbeat.pendingToken;
         // With no pending token it only logs an abort. Otherwise clearPending runs in finally, so
         // the token is cleared even if obtaining or sending the message throws.
         if (payload == null) {
            Logger.logDebugTagged("ConnectionHeartbeat", "mqtt/connectionheartbeat/broadcast/abort");
         } else {
            try {
               Message message = heartbeat.sender.handler.obtainMessage(4, 0, 0, payload);
               message.sendToTarget();
            } finally {
               ConnectionHeartbeat.clearPending(heartbeat);
            }
         }
      }
   }
}
