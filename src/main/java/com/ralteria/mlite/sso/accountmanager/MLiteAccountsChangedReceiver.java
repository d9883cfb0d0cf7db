/*
 * Empty subclass: all its behavior comes from AccountsChangedReceiverBase.
 */
package com.ralteria.mlite.sso.accountmanager;

import app.mlite.AccountsChangedReceiverBase;

public class MLiteAccountsChangedReceiver extends AccountsChangedReceiverBase {
}
