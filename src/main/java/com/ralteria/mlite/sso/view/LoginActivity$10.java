/*
 * Runs one password login off the UI thread, queued by LoginActivity.onTryLogin when no nonce is
 * available. It creates the activity's EncryptionHolder from a registry plugin on first use, then
 * chooses the holder state's implementation once from EncryptionKillSwitch. Only when that
 * implementation is not PluginInterfaceFactory.secondaryLock does it log the attempt and send the
 * credentials through LoginActivity.performLogin. Each trace section it opens is closed in a
 * finally block, so the trace stays balanced when a step throws.
 */
package com.ralteria.mlite.sso.view;

import app.mlite.LoginTarget;
import app.mlite.EncryptPasswordInterface;
import app.mlite.EncryptionState;
import app.mlite.EventBuilder;
import app.mlite.EventConstants;
import app.mlite.ApplicationContextProvider;
import app.mlite.LogEventFactory;
import app.mlite.LogEvent;
import app.mlite.WorkSwitchCredentials;
import app.mlite.WorkSwitchHelper;
import app.mlite.EncryptionHolder;
import app.mlite.LoginAnalytics;
import app.mlite.TraceSection;
import app.mlite.PluginInterfaceFactory;
import app.mlite.EncryptionKillSwitch;

import android.text.TextUtils;

import com.facebook.analytics.structuredlogger.base.BaseEventShape;

import java.util.concurrent.atomic.AtomicInteger;

public final class LoginActivity$10 implements Runnable {
    public final LoginActivity activity;
    public final String password;
    /**
     * Supplies both the typed username and the activity whose analytics, password field and login
     * path are used; onTryLogin builds it with the same activity as the activity field.
     */
    public final LoginTarget credentials;

    public LoginActivity$10(LoginActivity activity, String password, LoginTarget credentials) {
        this.activity = activity;
        this.password = password;
        this.credentials = credentials;
    }

    @Override
    public final void run() {
        LoginActivity activity = this.activity;
        EncryptionHolder holder = activity.encryptionHelper;
        // The holder is cached on the activity, so the plugin is created only on the first
        // password login; onDestroy uses its presence to decide whether to close out the plugin's
        // trace.
        if (holder == null) {
            EncryptPasswordInterface plugin = (EncryptPasswordInterface) PluginInterfaceFactory.createPluginForInterface(
                    "com_facebook_mlite_sso_passwordencryption_plugins_interfaces_encryption_EncryptPasswordInterfaceSpec",
                    "Registry", new Object[0]);
            holder = new EncryptionHolder(plugin);
            activity.encryptionHelper = holder;
        }

        String password = this.password;
        LoginTarget credentials = this.credentials;
        // This state outlives a single run, so the implementation chosen below holds for every
        // later password login made through the same holder.
        EncryptionState state = holder.plugin.state;
        AtomicInteger nextId = PluginInterfaceFactory.nextId;
        // PluginInterfaceFactory.nextId is advanced once before each trace section this method
        // opens.
        nextId.getAndIncrement();
        TraceSection trace = state.trace;
        trace.begin("mlite.sso.passwordencryption.encryption.EncryptPasswordInterfaceSpec", "encryptPassword");
        try {
            // The implementation is chosen once, from the kill switch
            if (state.implementation == null) {
                nextId.getAndIncrement();
                trace.replace("mlite.sso.passwordencryption.core.noencryption.NoEncryptionImplementation",
                        "mlite.sso.passwordencryption.encryption.EncryptPasswordInterfaceSpec");
                try {
                    boolean enabled;
                    int mode = EncryptionKillSwitch.mode;
                    Boolean cached;
                    // With mode 1 and a stored flag, the stored value is used as is. Otherwise the
                    // switch is initialised to enabled with mode 1, so a fresh switch always
                    // resolves to enabled.
                    if (mode == 1 && (cached = EncryptionKillSwitch.enabled) != null) {
                        enabled = cached;
                    } else {
                        if (EncryptionKillSwitch.enabled == null || mode != 1) {
                            nextId.getAndIncrement();
                            trace.skip("mlite.sso.passwordencryption.core.NoEncryptionKillSwitch");
                            try {
                                EncryptionKillSwitch.enabled = true;
                                EncryptionKillSwitch.mode = 1;
                            } finally {
                                trace.finish();
                            }
                        }
                        enabled = EncryptionKillSwitch.enabled;
                    }
                    // Enabled maps to PluginInterfaceFactory.lock, which lets the login block
                    // below run; disabled maps to secondaryLock, which makes this run and later
                    // runs skip it.
                    if (enabled) {
                        state.implementation = PluginInterfaceFactory.lock;
                    } else {
                        state.implementation = PluginInterfaceFactory.secondaryLock;
                    }
                } catch (Exception e) {
                    // A failure while choosing pins the implementation to secondaryLock before
                    // rethrowing, so later runs on the same state skip the login block rather than
                    // retry the choice.
                    state.implementation = PluginInterfaceFactory.secondaryLock;
                    throw e;
                } finally {
                    trace.succeed();
                }
            }

            // Only secondaryLock blocks the login; any other implementation value, lock included,
            // proceeds.
            if (state.implementation != PluginInterfaceFactory.secondaryLock) {
                nextId.getAndIncrement();
                trace.replaceWithMethod("mlite.sso.passwordencryption.core.noencryption.NoEncryptionImplementation",
                        "mlite.sso.passwordencryption.encryption.EncryptPasswordInterfaceSpec",
                        "encryptPassword");
                try {
                    LoginActivity target = credentials.activity;
                    LoginAnalytics analytics = target.analyticsLogger;
                    analytics.eventName = "credentials_login_attempt";
                    // The attempt is logged before any login call, so it is recorded even when
                    // performLogin attaches to a login that is already pending.
                    LoginAnalytics.log(analytics, "credentials_login_attempt");
                    boolean switchAccount = target.switchAccount;
                    LogEvent event = LogEventFactory.create(ApplicationContextProvider.getContext(), "ls_login_credentials_input", EventConstants.DEFAULT);
                    EventBuilder builder = new BaseEventShape(event);
                    // The structured event is filled and sent only when sampled; entry_point stays
                    // null unless the activity was opened for account switching.
                    if (builder.event.isSampled()) {
                        builder.put("entry_point", switchAccount ? "switch_account" : null);
                        builder.log();
                    }
                    // A null or empty password falls back to the live text of the password field.
                    // For example, a password of "" with the field holding "abc" sends "abc".
                    String enteredPassword = TextUtils.isEmpty(password) ? target.loginViews.passwordField.getText().toString() : password;
                    String userName = credentials.username;
                    // Usernames that WorkSwitchHelper reports as work accounts get the separate
                    // flow label, all others the plain password flow; the last three credential
                    // values stay null.
                    String flow = WorkSwitchHelper.isWorkAccount(userName) ? "personal_account_password_with_work_username" : "password";
                    LoginActivity.performLogin(target, new WorkSwitchCredentials(flow, userName, enteredPassword, null, null, null));
                } finally {
                    // endCall closes the method section opened by replaceWithMethod; the outer
                    // close then ends the encryptPassword section begun above.
                    trace.endCall();
                }
            }
        } finally {
            trace.close();
        }
    }
}
