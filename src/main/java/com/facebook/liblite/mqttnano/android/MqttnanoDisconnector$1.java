/*
 * Runnable that disconnects the disconnector's connection on whatever thread runs it; there is no
 * null check, so the connection must already be set.
 */
package com.facebook.liblite.mqttnano.android;

import com.facebook.liblite.mqttnano.android.MqttnanoDisconnector;

public final class MqttnanoDisconnector$1 implements Runnable {
   public final MqttnanoDisconnector disconnector;

   public MqttnanoDisconnector$1(MqttnanoDisconnector disconnector) {
      this.disconnector = disconnector;
   }

   @Override
   public final void run() {
      this.disconnector.connection.disconnect();
   }
}
