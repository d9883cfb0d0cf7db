/*
 * Finishes a login request and reports the outcome to the listener. On error it forwards the code,
 * first saving session details for some codes. On success it reads a secret from the credentials
 * sent: the token of PasswordCredentials, or the password of WorkSwitchCredentials. If
 * WorkSwitchHelper treats that secret as a work account, it copies the service configuration with
 * a WorkIdInterceptor, looks up a work community identifier and logs in again with new
 * WorkSwitchCredentials. Otherwise it saves the machine id, clears pending user info, passes the
 * account state to the account service provider and reports by whether that provider is now logged
 * in.
 */
package app.mlite;

import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class LoginCallback implements RequestCallback {
    public final RequestListener callback;
    public final SsoContext context;
    public final Request credentials;
    /**
     * Passed unchanged to onLogin on success and to the work-switch login.
     */
    public final boolean keepSession;

    public LoginCallback(SsoContext ssoContext, Request credentials, boolean z, RequestListener callback) {
        this.context = ssoContext;
        this.credentials = credentials;
        this.keepSession = z;
        this.callback = callback;
    }

    /**
     * Every path ends by passing the code and error to the listener. Before that, code 110 reports
     * a login with no account state, code 100 only forwards, and code 105 with an error body saves
     * its details.
     */
    @Override // app.mlite.RequestCallback
    public final void onError(int i, ApiError apiError, IOException iOException) {
        if (i == 110) {
            this.context.accountServiceProvider.onLogin((AccountSwitchState) null, true, (String) null);
        } else if (i != 100) {
            if (i == 105 && apiError != null) {
                AccountStore accountStore = this.context.accountStore;
                String mid = apiError.errorType;
                // An empty errorType leaves any stored MID as it is.
                if (!TextUtils.isEmpty(mid)) {
                    PrefsEditor midEditor = accountStore.prefs.edit();
                    midEditor.putString("com.facebook.crudolib.sso.store.MID", mid);
                    midEditor.apply();
                }
                SessionStore sessionStore = this.context.sessionStore;
                // The error's timestamp and errorSummary become the uid and first factor in the
                // session store; a later successful non-work response removes them.
                SsoUserInfo userInfo = new SsoUserInfo(apiError.timestamp, apiError.errorSummary);
                PrefsEditor sessionEditor = sessionStore.prefs.edit();
                sessionEditor.putLong("com.facebook.crudolib.sso.store.UID", userInfo.uid);
                sessionEditor.putString("com.facebook.crudolib.sso.store.FIRST_FACTOR", userInfo.firstFactor);
                sessionEditor.commit();
            }
        }
        this.callback.onFailure(i, apiError);
    }

    /**
     * The account id from the response is used both for the work lookup interceptor and for the
     * new work login.
     */
    @Override // app.mlite.RequestCallback
    public final void onResponse(Request request, Response response) {
        ServiceConfig serviceConfig = this.context.serviceConfig;
        boolean z = this.keepSession;
        RequestListener callback2 = this.callback;
        AccountSwitchState accountSwitchState = response.accountState;
        String str = accountSwitchState.accountId;
        String str2 = null;
        Request creds = this.credentials;
        // Credentials must be WorkSwitchCredentials or PasswordCredentials; any other Request type
        // fails the cast on the next line.
        if (!(creds instanceof WorkSwitchCredentials)) {
            str2 = ((PasswordCredentials) creds).token;
        } else {
            WorkSwitchCredentials creds2 = (WorkSwitchCredentials) creds;
            String type = creds2.type;
            char c = 65535;
            // Only the types "personal_account_password_with_work_username" and "password" yield
            // the password. The hash test only narrows the choice before equals decides, and any
            // other type leaves c at 65535 and str2 null.
            int hashCode = type.hashCode();
            if (hashCode != 238256414) {
                if (hashCode == 1216985755 && type.equals("password")) {
                    c = 1;
                }
            } else if (type.equals("personal_account_password_with_work_username")) {
                c = 0;
            }
            if (c == 0 || c == 1) {
                str2 = creds2.password;
            }
        }
        if (WorkSwitchHelper.isWorkAccount(str2)) {
            Logger.infof("SwitchToWorkAccountHelper", "Attempting work upgrade for %s", str2);
            WorkSwitchHelper workSwitchHelper = new WorkSwitchHelper(this.context, serviceConfig, str2, z);
            try {
                String str3 = workSwitchHelper.username;
                WorkIdLookupRequest workIdLookupRequest = new WorkIdLookupRequest(str3);
                LookupTask lookupTask = new LookupTask(workIdLookupRequest);
                ServiceConfig serviceConfig2 = workSwitchHelper.serviceConfig;
                // The copy keeps the original client, config provider, callback executor, retry
                // policy and interceptor order, so the lookup differs from other calls only in its
                // primary interceptor.
                ServiceConfigBuilder serviceConfigBuilder = new ServiceConfigBuilder(serviceConfig2.httpClient);
                serviceConfigBuilder.configProvider = serviceConfig2.configProvider;
                serviceConfigBuilder.primaryInterceptor = serviceConfig2.primaryInterceptor;
                serviceConfigBuilder.callbackExecutor = serviceConfig2.callbackExecutor;
                serviceConfigBuilder.retryPolicy = serviceConfig2.retryPolicy;
                List<ApiInterceptor> list = serviceConfig2.interceptors;
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    ApiInterceptor interceptor = list.get(i);
                    List<ApiInterceptor> builderInterceptors = serviceConfigBuilder.interceptors;
                    if (builderInterceptors == null) {
                        // The builder list starts null and is made on the first interceptor, so an
                        // empty source list leaves it null.
                        builderInterceptors = new ArrayList<>(4);
                        serviceConfigBuilder.interceptors = builderInterceptors;
                    }
                    builderInterceptors.add(interceptor);
                }
                // Replaces the primary interceptor copied above with one bound to the helper and
                // the response's account id.
                serviceConfigBuilder.primaryInterceptor = new WorkIdInterceptor(workSwitchHelper, str);
                ServiceConfig serviceConfig3 = new ServiceConfig(serviceConfigBuilder);
                // The lookup task is queued between begin() and end(), and its result is read only
                // after end().
                ServiceCall serviceCall = serviceConfig3.newCall(42);
                serviceCall.begin();
                serviceCall.queue.add(lookupTask);
                serviceCall.end();
                String str4 = (String) lookupTask.getResult();
                if (str4 != null) {
                    Logger.infof("SwitchToWorkAccountHelper", "Determined work community identifier: %s", str4);
                    // The new login goes through the helper's login client, with
                    // WorkSwitchCallback wrapping the original listener, so this callback reports
                    // nothing more.
                    workSwitchHelper.loginClient.login(new WorkSwitchCredentials("personal_to_work_switch", "X", "X", str4, str, str3), workSwitchHelper.keepSession, new WorkSwitchCallback(callback2));
                    return;
                }
                Logger.warnf("SwitchToWorkAccountHelper", "No matching work account for %s!", str3);
                // No identifier gives failure 111; an IOException during the lookup gives 107.
                callback2.onFailure(111, (ApiError) null);
            } catch (IOException unused) {
                callback2.onFailure(107, (ApiError) null);
            }
        } else {
            AccountStore accountStore = this.context.accountStore;
            String machineId = response.machineId;
            // Unlike the error path, this MID comes from the response itself.
            if (!TextUtils.isEmpty(machineId)) {
                PrefsEditor midEditor = accountStore.prefs.edit();
                midEditor.putString("com.facebook.crudolib.sso.store.MID", machineId);
                midEditor.apply();
            }
            SessionStore sessionStore = this.context.sessionStore;
            // Dropping UID and FIRST_FACTOR clears what the code 105 error path saved.
            PrefsEditor sessionEditor = sessionStore.prefs.edit();
            sessionEditor.remove("com.facebook.crudolib.sso.store.UID");
            sessionEditor.remove("com.facebook.crudolib.sso.store.FIRST_FACTOR");
            sessionEditor.commit();
            AccountServiceProvider accountServiceProvider = this.context.accountServiceProvider;
            // The machine id comes from the request argument, not the stored credentials, and only
            // when that request is WorkSwitchCredentials.
            accountServiceProvider.onLogin(accountSwitchState, z, !(request instanceof WorkSwitchCredentials) ? null : ((WorkSwitchCredentials) request).machineId);
            // Success is judged by the provider's state after onLogin, not by the response alone;
            // if it is not logged in, the listener gets failure 100.
            if (accountServiceProvider.isLoggedIn()) {
                this.callback.onComplete();
            } else {
                this.callback.onFailure(100, (ApiError) null);
            }
        }
    }
}
