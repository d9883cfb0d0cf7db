/*
 * Runnable that closes the manager's current MQTT connection, if one exists.
 */
package com.facebook.liblite.mqttnano.android;

import app.mlite.ConnectivityState;
import app.mlite.MqttConnection;

public final class PubSubManagerImpl$2 implements Runnable {
   public final ConnectivityState manager;

   public PubSubManagerImpl$2(ConnectivityState manager) {
      this.manager = manager;
   }

   @Override
   public final void run() {
      ConnectivityState manager = this.manager;
      MqttConnection connectionCopy;
      // The reference is read under the manager's lock, but close runs after the lock is released.
      synchronized(manager) {
         connectionCopy = manager.connection;
      }

      if (connectionCopy != null) {
         connectionCopy.close();
      }

   }
}
