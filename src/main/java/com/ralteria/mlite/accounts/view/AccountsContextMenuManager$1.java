/*
 * Background work for confirmation id 2 when a nonce is present: it stores the nonce in
 * LoginSession, writes the user's account row with a null nonce, then invalidates
 * AccountsChangedEvent.
 */
package com.ralteria.mlite.accounts.view;

import app.mlite.AccountStore;
import app.mlite.AccountsChangedEvent;
import app.mlite.ClassRegistry;
import app.mlite.DatabaseHolder;
import app.mlite.LoginSession;

public final class AccountsContextMenuManager$1 implements Runnable {
    public final String nonce;
    public final String userId;

    public AccountsContextMenuManager$1(String str, String str2) {
        this.nonce = str;
        this.userId = str2;
    }

    @Override
    public final void run() {
        LoginSession.instance.setNonce(this.nonce);
        AccountStore.insert(DatabaseHolder.database, this.userId, null);
        ClassRegistry.instance.invalidate(AccountsChangedEvent.class);
    }
}
