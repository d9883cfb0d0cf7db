/*
 * Base login screen that uses the launching intent's extras to choose, at creation, whether to
 * finish at once, start single sign-on, or start password login. Both login starters cast this to
 * LoginActivity and drive its state machine. When the helper cannot log in directly, SSO falls
 * back to a background fetch that has a five-second timeout. Outcomes arrive through the
 * RequestListener callbacks: onLoggedIn and onComplete set result 11 or 10 and finish, while
 * onFailure logs analytics and shows an error for each code. The callbacks and finish() share
 * resultCode and fallbackResultCode; finish() fills in a result when none was set and, when logged
 * in, relaunches the redirect intent inside this package.
 */
package com.facebook.crudolib.sso.view;

import app.mlite.EventBuilder;
import app.mlite.EventConstants;
import app.mlite.AnalyticsEvent2;
import app.mlite.RequestListener;
import app.mlite.ApiError;
import app.mlite.Logger;
import app.mlite.EventStruct;
import app.mlite.ApplicationContextProvider;
import app.mlite.AnalyticsExecutor;
import app.mlite.HandlerHolder;
import app.mlite.BackgroundExecutor;
import app.mlite.LauncherHolder;
import app.mlite.ToastPresenter;
import app.mlite.AppStateEvent;
import app.mlite.LogEventFactory;
import app.mlite.LogEvent;
import app.mlite.CrudoLoginCallback;
import app.mlite.CurrentUserSession;
import app.mlite.LoginViews;
import app.mlite.ApprovalEditorActionListener;
import app.mlite.ApprovalClickListener;
import app.mlite.ApprovalTextWatcher;
import app.mlite.SsoFetcherAgent;
import app.mlite.LoginStateMachine;
import app.mlite.LoginAnalytics;
import app.mlite.KeyboardUtil;
import app.mlite.BaseViews;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.analytics.structuredlogger.base.USLEBaseShape;
import com.ralteria.mlite.sso.view.LoginActivity;
import com.ralteria.mlite.sso.view.LoginActivity$13;
import com.ralteria.mlite.sso.view.LoginActivitySSOFetcherAgent$1;
import com.ralteria.mlite.sso.view.LoginActivitySSOFetcherAgent$2;

import java.util.concurrent.Executor;

public abstract class AbstractCrudoLoginActivity extends AppCompatActivity implements RequestListener {
    private static final String TAG = "MLite/LoginActivity";
    /**
     * Built with the constructing thread's looper. onCreate posts the first login step here so
     * that it runs after onCreate returns.
     */
    public final Handler handler = new Handler();
    public final RequestListener loginCallback = new CrudoLoginCallback(this);
    /**
     * Comes from the OnLoginRedirectIntent extra. finish() launches a copy of it after a logged-in
     * finish and then clears it.
     */
    public Intent redirectIntent = null;
    /**
     * -1 means no success result has been chosen yet. Success paths set it to 11 or 10, and
     * finish() reads it to decide whether a default result is needed.
     */
    public int resultCode = -1;
    /**
     * Holds 101 after finish() reports a cancel. Every path that sets a success code resets it to
     * -1.
     */
    public int fallbackResultCode = -1;
    public boolean useSsoLogin = true;
    /**
     * Read from the IsForceLogin extra. When set, it skips the already-logged-in shortcut and the
     * SSO helper, and makes finish() skip its result and redirect handling.
     */
    public boolean forceLogin = false;

    /**
     * Needs this to be a LoginActivity; for any other subclass the cast throws ClassCastException.
     * In state 7 the state machine only moves to 9. Otherwise it moves through 1 and then 3.
     */
    public final void startPasswordLogin() {
        LoginActivity loginActivity = (LoginActivity) this;
        Logger.log(TAG, "onEnterLoginAndPassword");
        LoginStateMachine stateMachine = loginActivity.authStateMachine;
        if (stateMachine.state == 7) {
            stateMachine.transition(9);
        } else {
            stateMachine.transition(1);
            stateMachine.transition(3);
            // If a nonce is already present, the login is attempted immediately. Without one, the
            // flow stops after moving to state 3.
            if (LoginActivity.getNonce(loginActivity) != null) {
                LoginActivity.onTryLogin(loginActivity);
            }
        }
    }

    /**
     * Uses the same cast and the same state-7 shortcut as startPasswordLogin, here moving to state
     * 8. Otherwise it moves to state 1 and asks ssoLoginHelper to log in with the stored session
     * info. If that returns false, the work is handed to the SSO fetcher agent.
     */
    public final void startSsoLogin() {
        LoginActivity loginActivity = (LoginActivity) this;
        Logger.log(TAG, "onTrySSOLogin");
        LoginStateMachine stateMachine = loginActivity.authStateMachine;
        if (stateMachine.state == 7) {
            stateMachine.transition(8);
        } else {
            stateMachine.transition(1);
            // forceLogin short-circuits before tryLogin, so a forced login never consults the
            // helper and goes straight to the fetch.
            if (this.forceLogin || !loginActivity.ssoLoginHelper.tryLogin(loginActivity.ssoSessionInfo)) {
                SsoFetcherAgent fetcherAgent = loginActivity.ssoFetcherAgent;
                Intent intent = loginActivity.getIntent();
                // Reset on every attempt, before either the timeout or the fetch is scheduled.
                fetcherAgent.timedOut = false;
                // Gives the SSO fetch five seconds before the timeout runnable fires
                HandlerHolder.MAIN_HANDLER.postDelayed(new LoginActivitySSOFetcherAgent$1(fetcherAgent), 5000L);
                Executor executor = fetcherAgent.executor;
                // The executor is created on the first fetch and cached on the agent, so later
                // attempts reuse the same "SSO-Fetch" executor.
                if (executor == null) {
                    executor = BackgroundExecutor.create("SSO-Fetch");
                    fetcherAgent.executor = executor;
                }
                // The fetch receives the launching intent, which is read on this thread before the
                // hand-off.
                executor.execute(new LoginActivitySSOFetcherAgent$2(fetcherAgent, intent));
            }
        }
    }

    @Override // androidx.fragment.app.FragmentActivity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        this.redirectIntent = (Intent) intent.getParcelableExtra("OnLoginRedirectIntent");
        this.useSsoLogin = intent.getBooleanExtra("IsUseSsoLogin", true);
        boolean booleanExtra = intent.getBooleanExtra("IsForceLogin", false);
        this.forceLogin = booleanExtra;
        if (!booleanExtra && CurrentUserSession.get().isLoggedIn()) {
            onLoggedIn();
        } else if (this.useSsoLogin) {
            // Posted rather than called directly, so the login step runs after onCreate has
            // returned.
            this.handler.post(new AbstractCrudoLoginActivity$1(this));
        } else {
            this.handler.post(new AbstractCrudoLoginActivity$2(this));
        }
    }

    @Override // android.app.Activity
    public void finish() {
        if (!this.forceLogin) {
            if (CurrentUserSession.get().isLoggedIn()) {
                // Signed in without an explicit result: report the existing session (11)
                if (this.resultCode == -1) {
                    this.resultCode = 11;
                    this.fallbackResultCode = -1;
                    setResult(11);
                }
                Intent intent = this.redirectIntent;
                // The redirect is followed only when it resolves to an activity inside this app's
                // own package.
                ComponentName redirectComponent = intent != null ? resolveOwnActivity(intent) : null;
                if (redirectComponent != null) {
                    Intent redirectIntent2 = new Intent(intent);
                    redirectIntent2.setComponent(redirectComponent);
                    redirectIntent2.setFlags(285212672);
                    // LoginRequest carries the same request code 62378 that FrontDoorActivity uses
                    // when it launches login for a result.
                    redirectIntent2.putExtra("LoginRequest", 62378);
                    // Tells the redirect target which success code applies, for example 11 for an
                    // existing session or 10 after onComplete.
                    redirectIntent2.putExtra("OnLoginRedirectIntentSuccessCode", this.resultCode);
                    LauncherHolder.INSTANCE.getLauncher().launch(redirectIntent2, this);
                }
            } else {
                int i2 = this.resultCode;
                int i3 = this.fallbackResultCode;
                // Not signed in and nothing reported yet: treat as cancelled (101)
                if (i2 == -1 && i3 == -1) {
                    this.resultCode = -1;
                    this.fallbackResultCode = 101;
                    setResult(101);
                }
            }
            // Cleared so that a second finish() call cannot launch the redirect again.
            this.redirectIntent = null;
        }
        super.finish();
    }

    /**
     * Returns the resolved component only if it belongs to this package. Returns null when nothing
     * resolves or when the match is another app's activity.
     */
    private ComponentName resolveOwnActivity(Intent intent) {
        ComponentName component = intent.resolveActivity(getPackageManager());
        if (component == null || !getPackageName().equals(component.getPackageName())) {
            return null;
        }
        return component;
    }

    @Override // app.mlite.RequestListener
    public void onLoggedIn() {
        this.resultCode = 11;
        this.fallbackResultCode = -1;
        setResult(11);
        finish();
    }

    @Override // app.mlite.RequestListener
    public void onComplete() {
        this.resultCode = 10;
        this.fallbackResultCode = -1;
        setResult(10);
        finish();
    }

    @Override // app.mlite.RequestListener
    public final void onFailure(int i, ApiError apiError) {
        int usedNonce;
        LoginActivity loginActivity = (LoginActivity) this;
        Logger.log(TAG, "onLoginFailed");
        // Code 112 never produces a login_failure event.
        if (i != 112) {
            LoginAnalytics loginLogger = loginActivity.analyticsLogger;
            AnalyticsEvent2 failureEvent = LoginAnalytics.newEvent(loginLogger, "login_failure");
            // The event's fields are filled in and logged only when the event is sampled.
            if (failureEvent.isSampled()) {
                failureEvent.put("attempt_type", loginLogger.eventName);
                // Code 100 and unlisted codes keep "unknown_error". For example, code 107 is
                // logged with reason "network_failure".
                String reason = "unknown_error";
                switch (i) {
                    case 100:
                        break;
                    case 101:
                        reason = "code_cancelled";
                        break;
                    case 103:
                        reason = "username_not_found";
                        break;
                    case 104:
                        reason = "credential_not_valid";
                        break;
                    case 105:
                        reason = "login_approval_challenge";
                        break;
                    case 106:
                        reason = "sso_login_failure";
                        break;
                    case 107:
                        reason = "network_failure";
                        break;
                    case 108:
                        reason = "incorrect_date";
                        break;
                    case 109:
                        reason = "web_login_required";
                        break;
                    case 110:
                        reason = "missing_auth_data";
                        break;
                    case 111:
                        reason = "no_matching_work_account";
                        break;
                    case 112:
                        reason = "no_sso_available";
                        break;
                    default:
                        // The warning is emitted only for codes outside the listed set.
                        Logger.warnf("LoginErrorReasonFormatter", "Unlisted error reason %d", i);
                        break;
                }
                failureEvent.put("reason", reason);
                failureEvent.log();
            }
        }
        // Recorded before the UI switch so that the final check reflects whether a nonce existed
        // when the failure arrived.
        if (LoginActivity.getNonce(loginActivity) != null) {
            usedNonce = 1;
        } else {
            usedNonce = 0;
        }
        switch (i) {
            case 103:
                Logger.log(TAG, "Login failed due to username not found");
                LoginActivity.showError(loginActivity, 2131820898, new String[0]);
                break;
            case 104:
                Logger.log(TAG, "Login failed due to credential being invalid");
                // When the server rejects a nonce, it is marked invalid, an error is shown, and a
                // background task is given the rejected nonce. The method then returns, so the
                // final finish check is skipped.
                if (LoginActivity.getNonce(loginActivity) != null) {
                    Logger.log(TAG, "Nonce rejected by server, falling back to password login");
                    // Captured into a local so the background task receives exactly this nonce.
                    String nonce = LoginActivity.getNonce(loginActivity);
                    loginActivity.nonceInvalid = true;
                    LoginActivity.showError(loginActivity, 2131820892);
                    AnalyticsExecutor.INSTANCE.execute(new LoginActivity$13(loginActivity, nonce));
                    return;
                }
                LoginActivity.showError(loginActivity, 2131820891, new String[0]);
                break;
            case 105:
                // For an approval challenge, the password field is cleared and the approval UI is
                // shown. The one-time setup below runs only on the first challenge, guarded by
                // approvalStarted.
                Logger.log(TAG, "Login approval challenge received! PREPARE YOURSELF");
                loginActivity.authStateMachine.transition(5);
                String approvalMessage = null;
                if (apiError != null) {
                    approvalMessage = apiError.message;
                }
                loginActivity.loginViews.passwordField.getText().clear();
                if (!loginActivity.approvalStarted) {
                    if (!TextUtils.isEmpty(approvalMessage)) {
                        TextView textView = loginActivity.titleView;
                        // The title view is looked up on first use and cached on the activity. If
                        // the lookup finds nothing, the message is not shown.
                        if (textView == null) {
                            TextView foundView = (TextView) loginActivity.findViewById(2131296456);
                            loginActivity.titleView = foundView;
                            if (foundView != null) {
                                foundView.setText(approvalMessage);
                            }
                        } else {
                            textView.setText(approvalMessage);
                        }
                    }
                    LoginViews views = loginActivity.loginViews;
                    Runnable runnable = loginActivity.tryApprovalRunnable;
                    // The inline-approval flag selects which approve button is used. The inline
                    // button starts disabled, and a text watcher on the code input controls it.
                    TextView approveButton = views.inlineApprovalButton ? (TextView) ((BaseViews) views).rootView.findViewById(2131296686) : (TextView) ((BaseViews) views).rootView.findViewById(2131296689);
                    if (views.inlineApprovalButton) {
                        approveButton.setEnabled(false);
                        views.approvalCodeInput.addTextChangedListener(new ApprovalTextWatcher(views, approveButton));
                    }
                    // Both a button click and the keyboard editor action run tryApprovalRunnable.
                    approveButton.setOnClickListener(new ApprovalClickListener(views, approveButton, runnable));
                    views.approvalCodeInput.setOnEditorActionListener(new ApprovalEditorActionListener(views, runnable));
                    LoginAnalytics.log(loginActivity.analyticsLogger, "login_approval");
                    boolean fromSwitchAccount = loginActivity.switchAccount;
                    LogEvent approvalEvent = LogEventFactory.create(ApplicationContextProvider.get(), "ls_show_two_fac", EventConstants.DEFAULT);
                    EventBuilder approvalBuilder = new USLEBaseShape(approvalEvent);
                    if (approvalBuilder.event.isSampled()) {
                        AppStateEvent funnelReason = new EventStruct();
                        funnelReason.put("user_error", "Login Approval required");
                        approvalBuilder.putStruct("funnel_reason", funnelReason);
                        // entry_point is null unless the login came from account switching.
                        approvalBuilder.put("entry_point", fromSwitchAccount ? "switch_account" : null);
                        approvalBuilder.log();
                    }
                    // Set only after the listeners are attached, so a later 105 re-shows the views
                    // without adding the listeners again.
                    loginActivity.approvalStarted = true;
                }
                LoginViews shownViews = loginActivity.loginViews;
                // Runs on every 105: it hides the login form, shows the approval container and
                // prompt, focuses the code input and opens the keyboard.
                BaseViews.setVisibility(8, shownViews.loginContainer);
                BaseViews.setVisibility(0, shownViews.approvalContainer, shownViews.approvalPrompt);
                shownViews.approvalCodeInput.requestFocus();
                KeyboardUtil.showKeyboard(shownViews.approvalCodeInput);
                // Returns before the nonce check, so an approval challenge does not finish the
                // activity.
                return;
            case 107:
                Logger.log(TAG, "Login failed due to network errors");
                LoginActivity.showError(loginActivity, 2131820894, new String[0]);
                break;
            case 108:
                // The device's current time is formatted and passed into the error message.
                String formatDateTime = DateUtils.formatDateTime(loginActivity, System.currentTimeMillis(), 20);
                Logger.logf(TAG, "Login failed due to incorrect date: %s", formatDateTime);
                LoginActivity.showError(loginActivity, 2131820889, formatDateTime);
                break;
            case 109:
                Logger.log(TAG, "Login failed due web login requirement");
                LoginActivity.showError(loginActivity, 2131820890, new String[0]);
                break;
            default:
                Logger.logf(TAG, "Login failed due to generic error code %d", i);
                // Shows a fixed error string when the server sent no message. Otherwise the server
                // message is shown as a toast and the state machine moves to 3, with no inline
                // error.
                if (apiError == null || TextUtils.isEmpty(apiError.message)) {
                    LoginActivity.showError(loginActivity, 2131820819, new String[0]);
                    break;
                } else {
                    ToastPresenter.show(apiError.message);
                    loginActivity.authStateMachine.transition(3);
                    break;
                }
        }
        // Non-zero only if a nonce existed at entry. For example, a network failure (107) during a
        // nonce login shows its error and then finishes.
        if (usedNonce != 0) {
            loginActivity.finish();
        }
    }
}
