/*
 * Runnable that runs when a response timer elapses. It looks up the timeout registered for the
 * current message id and, if there is one, logs a warning and runs the onTimeout callback.
 */
package com.facebook.liblite.mqttnano.android;

import app.mlite.Logger;
import com.facebook.liblite.mqttnano.android.PubSubTimeout;

import android.os.SystemClock;
import android.util.SparseIntArray;

public final class PubSubTimeout$1 implements Runnable {
   public final PubSubTimeout timeout;

   public PubSubTimeout$1(PubSubTimeout timeout) {
      this.timeout = timeout;
   }

   @Override
   public final void run() {
      PubSubTimeout timeout = this.timeout;
      long deadline;
      int messageId;
      synchronized(timeout) {
         PubSubTimeout.resetIfNeeded(timeout);
         messageId = timeout.messageId;
         SparseIntArray timeoutDuration = timeout.timeouts;
         int i = timeoutDuration.indexOfKey(messageId);
         // If no timeout is registered for this id, it returns without logging or running the
         // callback.
         if (i < 0) {
            return;
         }
         // For example, a startTime of 10000 ms with a 5000 ms timeout gives a deadline of 15000,
         // which is then compared with elapsedRealtime.
         deadline = timeout.startTime + (long)timeoutDuration.valueAt(i);
      }

      long now = SystemClock.elapsedRealtime();
      // An early run is only logged as an error; the timeout still fires after that.
      if (deadline > now) {
         Logger.logErrorVarargs("PubSubTimeout", "timeout invoked too early (%d) : %d - %d = %d", messageId, deadline, now, deadline - now);
      }

      Logger.logWarningVarargs("PubSubTimeout", "Never received expected response to message %s. Closing connection", messageId);
      timeout.onTimeout.run();
   }
}
