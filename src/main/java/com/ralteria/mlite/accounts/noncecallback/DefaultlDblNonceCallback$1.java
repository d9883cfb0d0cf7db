/*
 * Runnable that saves an account row for a user id and nonce through AccountStore, then
 * invalidates AccountsChangedEvent in ClassRegistry so code that follows account changes can pick
 * up the new row.
 */
package com.ralteria.mlite.accounts.noncecallback;

import app.mlite.AccountStore;
import app.mlite.AccountsChangedEvent;
import app.mlite.ClassRegistry;
import app.mlite.DatabaseHolder;
import app.mlite.NonceCallback2;

public final class DefaultlDblNonceCallback$1 implements Runnable {
    public final NonceCallback2 callback;
    public final String userId;
    public final String nonce;

    public DefaultlDblNonceCallback$1(NonceCallback2 nonceCallback, String str, String str2) {
        this.callback = nonceCallback;
        this.userId = str;
        this.nonce = str2;
    }

    @Override
    public final void run() {
        AccountStore.insert(DatabaseHolder.database, this.userId, this.nonce);
        ClassRegistry.instance.invalidate(AccountsChangedEvent.class);
    }
}
