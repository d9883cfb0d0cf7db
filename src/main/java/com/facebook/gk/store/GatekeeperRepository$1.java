/*
 * Runnable that, while holding the store's monitor, compares the store's current version with its
 * recorded version field and notifies the captured listener only when the two differ.
 */
package com.facebook.gk.store;

import app.mlite.GatekeeperListener;
import app.mlite.GatekeeperStore;

import android.text.TextUtils;

public final class GatekeeperRepository$1 implements Runnable {
   public final GatekeeperStore repository;
   public final GatekeeperListener listener;

   public GatekeeperRepository$1(GatekeeperStore repository, GatekeeperListener listener) {
      this.repository = repository;
      this.listener = listener;
   }

   @Override
   public final void run() {
      GatekeeperStore repository = this.repository;
      GatekeeperListener listener = this.listener;
      synchronized (repository) {
         // TextUtils.equals treats two nulls as equal, so no notification fires when both versions
         // are null.
         if (!TextUtils.equals(GatekeeperStore.getCurrentVersion(repository), repository.version)) {
            repository.notifyListener(listener);
         }

      }
   }
}
