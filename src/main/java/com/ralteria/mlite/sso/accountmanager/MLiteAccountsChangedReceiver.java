package com.ralteria.mlite.sso.accountmanager;

import mlite.AccountsChangedReceiverBase;

/**
 * Adds nothing to the base receiver.
 */
public class MLiteAccountsChangedReceiver extends AccountsChangedReceiverBase {
}
