/*
 * Makes sure the device holds an account of the app's account type. A wrapper is built once per
 * registrar from the platform AccountManager and a type string read from resources.
 * createAccountIfMissing checks for the account and adds it under the wrapper's lock. When adding
 * is refused with a SecurityException, it stores mlite_owns_type as false in a lazily opened
 * preference store.
 */
package app.mlite;

import android.accounts.Account;
import android.accounts.AccountManager;

public final class AccountManagerRegistrar {
  /**
   * Creating this instance runs the instance initializer, so AppContextProvider must already give
   * a context when the class is first loaded.
   */
  public static final AccountManagerRegistrar INSTANCE = new AccountManagerRegistrar();

  /**
   * Null until getPrefs first runs, and then reused.
   */
  public ConfigStore prefs;
  public final AccountManagerWrapper accountManagerWrapper;

  {
    AccountManager accountManager = AccountManager.get(AppContextProvider.get());
    String signedupAccountType = AppContextProvider.get().getString(2131820545);
    accountManagerWrapper = new AccountManagerWrapper(accountManager, signedupAccountType);
  }

  public static ConfigStore getPrefs(AccountManagerRegistrar registrar) {
    ConfigStore configStore;
    // The null check and the assignment both sit under the registrar's lock, so two threads can't
    // open two separate stores.
    synchronized (registrar) {
      configStore = registrar.prefs;
      if (configStore == null) {
        configStore = PreferencesFactory.create().getStore("SSOAccountCreatorPrefs");
        registrar.prefs = configStore;
      }
    }
    return configStore;
  }

  public final void createAccountIfMissing() {
    try {
      AccountManagerWrapper wrapper = accountManagerWrapper;
      // Holding the wrapper's lock makes the check and the add one step, so two callers can't both
      // see zero accounts and both add one.
      synchronized (wrapper) {
        AccountManager accountManager = wrapper.accountManager;
        String accountType = wrapper.accountType;
        if (accountManager.getAccountsByType(accountType).length <= 0) {
          try {
            accountManager.addAccountExplicitly(new Account(wrapper.accountName, accountType), null, null);
          } catch (SecurityException e) {
            // Wrapped so the outer catch handles it, with the account type passed along.
            throw new AccountCreationException(e, new Object[]{accountType});
          }
        }
      }
      return;
    } catch (AccountCreationException e) {
      if (Logger.sLogSink.isLoggable(4)) {
        Logger.sLogSink.error("MLiteSSOAccountCreator",
            "SecurityException while creating account. Who own's the package name?",
            e);
      }
      PrefsEditor editor = getPrefs(this).edit();
      editor.putBoolean("mlite_owns_type", false);
      editor.commit(0);
    }
  }
}
