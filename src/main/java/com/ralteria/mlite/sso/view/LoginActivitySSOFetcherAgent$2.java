/*
 * Scans the device accounts of ACCOUNT_TYPE, reading each one's userId and accessToken user data.
 * It stops at the first account that passes the filters and has a token, then posts the result to
 * the main handler. There, a finishing activity or an agent whose timeout already fired drops the
 * result, so a late result starts no second login. Otherwise a found session starts the single
 * sign-on login and an empty result starts the password form.
 */
package com.ralteria.mlite.sso.view;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;

import app.mlite.HandlerHolder;
import app.mlite.Logger;
import app.mlite.SsoFetcherAgent;

import com.facebook.fblibraries.fblogin.FirstPartySsoSessionInfo;
import com.facebook.fblibraries.fblogin.SsoSource;

import java.util.ArrayList;

/**
 * Looks in the device's accounts (type com.ralteria.mlite, user data written by SsoInfoWriter)
 * for one that holds a session token,
 * skipping the users in "IgnoredSsoUsers" and keeping to "SpecificSsoUser" when it is given. A
 * found account is signed in with; otherwise the password form is shown.
 */
public final class LoginActivitySSOFetcherAgent$2 implements Runnable {
    public static final String ACCOUNT_TYPE = "com.ralteria.mlite";
    public final SsoFetcherAgent agent;
    public final Intent intent;

    public LoginActivitySSOFetcherAgent$2(SsoFetcherAgent agent, Intent intent) {
        this.agent = agent;
        this.intent = intent;
    }

    @Override
    public void run() {
        LoginActivity activity = agent.activity;
        // Either extra may be absent, and null means no filtering of that kind.
        ArrayList<String> ignored = intent.getStringArrayListExtra("IgnoredSsoUsers");
        String specific = intent.getStringExtra("SpecificSsoUser");
        FirstPartySsoSessionInfo found = null;
        AccountManager accountManager = AccountManager.get(activity);
        for (Account account : accountManager.getAccountsByType(ACCOUNT_TYPE)) {
            String userId = accountManager.getUserData(account, "userId");
            // Accounts without a userId are always skipped; when SpecificSsoUser is set, only an
            // account with exactly that id can match.
            if (userId == null || (ignored != null && ignored.contains(userId))
                    || (specific != null && !specific.equals(userId))) {
                continue;
            }
            String token = accountManager.getUserData(account, "accessToken");
            // An account that passes the filters but has no token is passed over, and the loop
            // tries the next one.
            if (token != null) {
                found = new FirstPartySsoSessionInfo(userId, token, new SsoSource(activity.getPackageName(), ACCOUNT_TYPE));
                break;
            }
        }
        // Copied into a local that is never reassigned, so the lambda can capture it; found itself
        // changes inside the loop.
        FirstPartySsoSessionInfo info = found;
        HandlerHolder.MAIN_HANDLER.post(() -> {
            // Checked on the main thread when the result is delivered, not when the scan ends, so
            // a timeout that fires in between still wins.
            if (agent.timedOut || activity.isFinishing()) {
                return;
            }
            if (info != null) {
                activity.ssoSessionInfo = info;
                LoginActivity.startSsoLogin(activity);
            } else {
                Logger.log("MLite/LoginActivity", "No SSO account available");
                activity.startPasswordLogin();
            }
        });
    }
}
