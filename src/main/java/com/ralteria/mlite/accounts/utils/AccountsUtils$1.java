/*
 * Runnable whose only step is AccountsUtils.refreshAccounts, so an executor can run that refresh.
 */
package com.ralteria.mlite.accounts.utils;

import com.ralteria.mlite.accounts.utils.AccountsUtils;

public final class AccountsUtils$1 implements Runnable {
    @Override
    public final void run() {
        AccountsUtils.refreshAccounts();
    }
}
