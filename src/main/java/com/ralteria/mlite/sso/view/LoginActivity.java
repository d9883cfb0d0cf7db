/*
 * Hosts the login screen. onCreate picks one of two layouts by whether a user session already
 * exists, wires the input views into a shared LoginViews and starts a terms-of-service check in
 * the background. onTryLogin validates the form and queues a nonce or a password task on the
 * background executor; those tasks meet in performLogin, while the approval and SSO tasks call the
 * controller's SSO context directly. The LoginStateMachine gates the flow: queuing a login moves
 * it to 4, an error to 3 and success to 6, and onTryLogin proceeds only from 3.
 */
package com.ralteria.mlite.sso.view;

import app.mlite.StringUtils;
import app.mlite.LacrimaTrace;
import app.mlite.AccessibilityCompat;
import app.mlite.LoginTarget;
import app.mlite.EventBuilder;
import app.mlite.EventConstants;
import app.mlite.AnalyticsEvent2;
import app.mlite.AppContextProvider;
import app.mlite.AnrDetectionSetup;
import app.mlite.JobTask;
import app.mlite.GraphSession;
import app.mlite.Logger;
import app.mlite.EncryptionState;
import app.mlite.ApplicationContextProvider;
import app.mlite.BackgroundExecutors;
import app.mlite.ComposerFeatureFlags;
import app.mlite.SharedPrefsProvider;
import app.mlite.ToastHelper;
import app.mlite.LogEventFactory;
import app.mlite.LogEvent;
import app.mlite.WorkSwitchCredentials;
import app.mlite.LoginResultListener;
import app.mlite.UserSession;
import app.mlite.LoginViews;
import app.mlite.LoginTextWatcher;
import app.mlite.LayoutListener;
import app.mlite.LoginStateListener;
import app.mlite.LoginStateMachine;
import app.mlite.ApprovalClickListener;
import app.mlite.LoginClickListener;
import app.mlite.SessionListener;
import app.mlite.SsoFetcherAgent;
import app.mlite.SsoLoginHelper;
import app.mlite.TosCallback;
import app.mlite.EncryptionHolder;
import app.mlite.LoginAnalytics;
import app.mlite.TraceSection;
import app.mlite.LoginScreen;
import app.mlite.ThemeManager;
import app.mlite.WindowStyler;
import app.mlite.TextStyle;
import app.mlite.TosAnalytics;
import app.mlite.LoginLifecycle;
import app.mlite.LocaleContextWrapper;
import app.mlite.TosManager;
import app.mlite.ResourcesHolder;
import app.mlite.LoginSession;
import app.mlite.FragmentHostProvider;
import app.mlite.PluginInterfaceFactory;
import app.mlite.FragmentHost;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.facebook.analytics.structuredlogger.base.BaseEventShape;
import com.facebook.crudolib.sso.view.AbstractCrudoLoginActivity;
import com.facebook.fblibraries.fblogin.FirstPartySsoSessionInfo;
import com.facebook.fblibraries.fblogin.SsoSource;
import com.facebook.mig.lite.text.MigTextView;
import com.facebook.mig.lite.text.input.MigTextInputLayout;
import com.ralteria.mlite.oxygen.MLiteOxygenTosDisplayManager$1;
import com.ralteria.mlite.oxygen.MLiteOxygenTosDisplayManager$2;

public class LoginActivity extends AbstractCrudoLoginActivity implements LoginScreen, FragmentHostProvider {
    public CheckBox checkBox;
    /**
     * Created on the first password login by LoginActivity$10 and null until then, which onDestroy
     * checks.
     */
    public EncryptionHolder encryptionHelper;
    /**
     * Username of the last queued login or approval, written by onTryLogin and the approval
     * runnable; the approval runnable prefers it over the field text.
     */
    public String pendingUsername;
    public String defaultUsername;
    public boolean switchAccount;
    /**
     * When true, getNonce returns null, so onTryLogin falls back to the password field.
     */
    public boolean nonceInvalid;
    public final LoginStateMachine authStateMachine;
    public final LoginStateListener stateListener;
    public TextView helperView;
    public TextView titleView;
    public TextView subtitleView;
    public boolean loginStarted = false;
    public boolean approvalStarted = false;
    public final GraphSession loginController;
    /**
     * Built from the superclass's loginCallback and shared by every SSO login; the password, nonce
     * and approval paths make their own LoginResultListener instead.
     */
    public final LoginResultListener ssoCallbacks;
    public final LoginLifecycle loggingLifecycle;
    public LoginViews loginViews;
    public final LocaleContextWrapper contextWrapper;
    public final Runnable tryLoginRunnable;
    public final View.OnClickListener loginClickListener;
    public final View.OnClickListener approvalClickListener;
    public final Runnable tryApprovalRunnable;
    public LoginAnalytics analyticsLogger;
    public JobTask sessionListener;
    /**
     * Volatile because LoginActivity$4 reads it on a background thread; startSsoLogin requires it
     * to be set.
     */
    public volatile FirstPartySsoSessionInfo ssoSessionInfo;
    public final TosCallback tosCallback;
    public final SsoLoginHelper ssoLoginHelper = new SsoLoginHelper(this);
    public final SsoFetcherAgent ssoFetcherAgent = new SsoFetcherAgent(this);

    public LoginActivity() {
        loginController = LoginSession.current;
        // One LoginViews is created before any layout exists, so the state machine and later
        // watchers share the instance that onCreate fills in.
        LoginViews views = loginViews = new LoginViews();
        authStateMachine = new LoginStateMachine(this, views);
        stateListener = new LoginStateListener(this);
        loginStarted = false;
        approvalStarted = false;

        ssoCallbacks = new LoginResultListener(super.loginCallback);
        loggingLifecycle = LoginLifecycle.create(this);
        contextWrapper = LocaleContextWrapper.create();
        tryLoginRunnable = new LoginActivity$5(this);
        loginClickListener = new LoginClickListener(this);
        approvalClickListener = new ApprovalClickListener(this);
        tryApprovalRunnable = new LoginActivity$11(this);
        tosCallback = new TosCallback(this);
        // Session presence is sampled once, at construction, and handed to LoginAnalytics.
        boolean hasSession = UserSession.getInstance().hasSession();
        analyticsLogger = new LoginAnalytics(hasSession);
        sessionListener = new SessionListener(this);
    }

    /**
     * Returns the "Nonce" intent extra unless nonceInvalid is set. Only whether a nonce exists is
     * logged, never its value, and a null result sends onTryLogin down the password path.
     */
    public static String getNonce(LoginActivity activity) {
        if (activity.nonceInvalid) {
            Logger.log("MLite/LoginActivity", "Nonce is invalid");
            return null;
        } else {
            String result = activity.getIntent().getStringExtra("Nonce");
            Logger.logFormat("MLite/LoginActivity", "getNonce, nonce available: %s", String.valueOf(result != null));
            return result;
        }
    }

    public static void onTryLogin(LoginActivity activity) {
        Logger.log("MLite/LoginActivity", "onTryLogin");
        LoginStateMachine stateMachine = activity.authStateMachine;
        int state = stateMachine.state;
        // Only state 3 proceeds. State 4, set below once a task is queued, returns silently, so
        // repeated taps send nothing more; any other state is logged and ignored.
        switch (state) {
            case 3:
                break;
            case 4:
                return;
            default:
                Logger.logFormatInt("MLite/LoginActivity", "Invalid login auth state: state=%d", state);
                return;
        }

        // A work account e-mail may be mapped to a different login name
        String usernameKey = StringUtils.prefixed("work_account_email_", activity.loginViews.usernameField.getText().toString());
        // If the cross_user_cold_start preferences hold an entry under the key built from the
        // typed text, that stored name replaces the typed username; with no entry the typed text
        // is used as is.
        String mappedUsername = SharedPrefsProvider.get("cross_user_cold_start").getString(usernameKey, null);
        String username;
        if (mappedUsername != null) {
            username = mappedUsername;
        } else {
            username = activity.loginViews.usernameField.getText().toString();
        }
        String nonce = getNonce(activity);
        boolean usingNonce = false;
        String secret;
        // A nonce, when present, takes the place of the typed password entirely and selects the
        // nonce task below.
        if (nonce != null) {
            Logger.log("MLite/LoginActivity", "Using nonce");
            usingNonce = true;
            secret = nonce;
        } else {
            secret = activity.loginViews.passwordField.getText().toString();
        }

        // If either value is empty, showError shows a toast and moves to state 3, and nothing is
        // queued, so the user can retry.
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(secret)) {
            showError(activity, 2131820896);
            return;
        }

        // Nonce logins go straight to LoginActivity$8; password logins go through
        // LoginActivity$10, which first resolves the encryption plugin state.
        if (usingNonce) {
            LoginActivity$8 task = new LoginActivity$8(activity, username, secret);
            BackgroundExecutors.executor.execute(task);
        } else {
            LoginTarget credentials = new LoginTarget(activity, username);
            BackgroundExecutors.executor.execute(new LoginActivity$10(activity, secret, credentials));
        }

        // Both are set on this thread after queuing. State 4 blocks another onTryLogin until
        // something moves the state back to 3, as showError does.
        activity.pendingUsername = username;
        stateMachine.transition(4);
    }

    /**
     * Requires ssoSessionInfo to be set. The sso_source value joins name and type with an
     * underscore, so name "a" and type "b" give "a_b". State 1 is set before the SSO task is
     * queued.
     */
    public static void startSsoLogin(LoginActivity activity) {
        LoginAnalytics analytics = activity.analyticsLogger;
        SsoSource source = activity.ssoSessionInfo.ssoSource;
        analytics.eventName = "sso_login_attempt";
        AnalyticsEvent2 event = LoginAnalytics.newEvent(analytics, "sso_login_attempt");
        if (event.isEnabled()) {
            event.putString("sso_source", source.name + "_" + source.type);
            event.log();
        }
        activity.authStateMachine.transition(1);
        BackgroundExecutors.executor.execute(new LoginActivity$4(activity));
    }

    /**
     * args are passed as format arguments for the message resource. The state then moves to 3, the
     * only state from which onTryLogin accepts a new attempt.
     */
    public static void showError(LoginActivity activity, int messageId, String... args) {
        Context context = AppContextProvider.getContext();
        String message = context.getString(messageId, args);
        ToastHelper.show(message);
        activity.authStateMachine.transition(3);
    }

    /**
     * Shared by the nonce and password tasks, which call it from the background executor. The
     * feature flag sets data.upgraded before any send.
     */
    public static void performLogin(LoginActivity activity, WorkSwitchCredentials data) {
        boolean enhancedSecurity = ComposerFeatureFlags.getBoolean(59, false);
        data.upgraded = enhancedSecurity;
        // A missing checkBox counts as checked, so without the box every login here is persistent.
        boolean persistentLogin = activity.checkBox == null || activity.checkBox.isChecked();
        GraphSession controller = activity.loginController;
        boolean forceLogin = activity.forceLogin;
        LoginResultListener listener = new LoginResultListener(activity);
        AnrDetectionSetup.init();
        // A login already in progress takes the listener unless a fresh login is forced
        if (!forceLogin && controller.attachToPending(listener)) {
            return;
        }
        GraphSession.getSsoContext(controller).login(data, persistentLogin, listener);
    }

    @Override
    public final void onResumeFragments() {
        LacrimaTrace.begin("MLite/LoginActivity.onResumeFragments", 81995345);
        super.onResumeFragments();
        this.loggingLifecycle.resumeFragments();
        LacrimaTrace.end(1924796935);
    }

    @Override
    public final void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        this.loggingLifecycle.attachFragment(fragment);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // With a session, up finishes this screen and returns true; without one, the default up
        // handling runs.
        if (UserSession.getInstance().hasSession()) {
            finish();
            return true;
        } else {
            return super.onSupportNavigateUp();
        }
    }

    @Override
    public final FragmentHost getFragmentHost() {
        return this.loggingLifecycle.fragmentHost;
    }

    @Override
    public final void onLoggedIn() {
        // Both completion paths move the state machine to 6 before the superclass handles the
        // login.
        Logger.log("MLite/LoginActivity", "onAlreadyLogged");
        authStateMachine.transition(6);
        super.onLoggedIn();
    }

    @Override
    public final void onComplete() {
        Logger.log("MLite/LoginActivity", "onNewLogin");
        authStateMachine.transition(6);
        super.onComplete();
    }

    @Override
    public final void finish() {
        final UserSession session = UserSession.getInstance();
        // The session's reference to this activity is cleared before the activity finishes.
        session.loginActivity = null;
        super.finish();
    }

    @Override
    public final Context getBaseContext() {
        // Every base context lookup is passed through contextWrapper.
        return this.contextWrapper.wrap(super.getBaseContext());
    }

    @Override
    public final Resources getResources() {
        // Resources come from ResourcesHolder, not from the activity's own context.
        return ResourcesHolder.get();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ToastHelper.logScreen(loggingLifecycle.screenTracker, "activity-result");
    }

    @Override
    public final void onBackPressed() {
        // The screen event is logged before super.onBackPressed, which may finish the activity.
        ToastHelper.logScreen(loggingLifecycle.screenTracker, "back-pressed");
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        LacrimaTrace.begin("MLite/LoginActivity.onCreate", -1528276190);
        // beginCreate and endCreate bracket super.onCreate, so the lifecycle's create step covers
        // the superclass work.
        loggingLifecycle.beginCreate();
        super.onCreate(savedInstanceState);
        loggingLifecycle.endCreate();

        // Both extras are read once here. switchAccount drives titles and the entry_point of
        // logged events; defaultUsername is the account LoginActivity$13 stores.
        switchAccount = getIntent().getBooleanExtra("SwitchAccount", false);
        defaultUsername = getIntent().getStringExtra("DefaultUsername");

        boolean hasSession = UserSession.getInstance().hasSession();

        TosManager tosManager = TosManager.instance;
        TosCallback callback = tosCallback;
        // The tos_maybe_show event, when available, is logged with tos_is_blocked set before the
        // check runs. The check itself runs on the background executor with a listener built from
        // tosCallback and this activity.
        AnalyticsEvent2 event = TosAnalytics.getEvent("tos_maybe_show");
        if (event != null) {
            event.put("tos_is_blocked", true);
            event.log();
        }

        MLiteOxygenTosDisplayManager$1 listener = new MLiteOxygenTosDisplayManager$1(tosManager, callback, this);
        BackgroundExecutors.executor.execute(new MLiteOxygenTosDisplayManager$2(tosManager, listener));
        // State 7 is entered before the layout is set.
        authStateMachine.transition(7);

        // No session picks the first layout and an existing session the second; the view casts
        // below depend on this choice.
        int layoutId = !hasSession ? 2131492898 : 2131492906;
        setContentView(layoutId);

        LoginViews views = loginViews;
        boolean noSession = !hasSession;
        View root = findViewById(2131296482);
        (views).rootView = root;
        Context context = root.getContext();
        (views).context = context;
        (views).headerContainer = (LinearLayout) root.findViewById(2131296909);
        (views).frameContainer = (FrameLayout) root.findViewById(2131296875);
        (views).topContainer = (LinearLayout) root.findViewById(2131297014);
        (views).buttonContainer = (LinearLayout) root.findViewById(2131297163);
        LinearLayout formContainer = (LinearLayout) root.findViewById(2131296687);
        (views).formContainer = formContainer;
        (views).noSession = noSession;
        (views).hideableViews = new View[]{views.frameContainer, views.topContainer, views.buttonContainer, formContainer};

        // The username and password ids are cast to MigTextInputLayout in this branch, which then
        // takes the inner editText, and to plain EditText in the other. Each branch must match the
        // layout chosen above.
        if (noSession) {
            View usernameLayout = views.rootView.findViewById(2131296697);
            String usernameHint = views.context.getString(2131821558);
            View passwordLayout = views.rootView.findViewById(2131296694);
            String passwordHint = views.context.getString(2131821254);
            View titleView = views.rootView.findViewById(2131296693);
            ((MigTextView) (TextView) titleView).setTextStyle(TextStyle.TITLE_XLARGE_PRIMARY_BOLD);

            MigTextInputLayout usernameInputLayout = (MigTextInputLayout) usernameLayout;
            usernameInputLayout.setHint(usernameHint);
            views.usernameField = usernameInputLayout.editText;

            MigTextInputLayout passwordInputLayout = (MigTextInputLayout) passwordLayout;
            passwordInputLayout.setHint(passwordHint);
            views.passwordField = passwordInputLayout.editText;

            // One watcher instance listens to both fields, and only in the no-session layout.
            LoginTextWatcher watcher = new LoginTextWatcher(views);
            views.usernameField.addTextChangedListener(watcher);
            views.passwordField.addTextChangedListener(watcher);

            MigTextView titleTextView = (MigTextView)(views.rootView.findViewById(2131296457));
            titleTextView.setTextStyle(TextStyle.TITLE_XXXLARGE_PRIMARY);

            MigTextView subtitleView = (MigTextView)(views.rootView.findViewById(2131296456));
            subtitleView.setTextStyle(TextStyle.BODY_LARGE_SECONDARY);
        } else {
            View usernameLayout = views.rootView.findViewById(2131296697);
            String usernameHint = views.context.getString(2131821558);
            View passwordLayout = views.rootView.findViewById(2131296694);
            String passwordHint = views.context.getString(2131821254);

            views.usernameField = (EditText) usernameLayout;
            views.passwordField = (EditText) passwordLayout;

            views.usernameField.setHint(usernameHint);
            views.passwordField.setHint(passwordHint);
        }
        // These lookups run for both layouts, so views.buttonContainer must be non-null by this
        // point.
        views.approvalCodeInput = (EditText) views.rootView.findViewById(2131296688);
        views.footerView = views.buttonContainer.findViewById(2131296690);
        TextView linkView = (TextView)(views.rootView.findViewById(2131296489));
        views.linkView = linkView;

        // With a session a toolbar with up navigation is shown, and onSupportNavigateUp then
        // finishes the activity.
        if (hasSession) {
            Toolbar toolbar = (Toolbar)this.findViewById(2131296772);
            toolbar.setTitle(2131820897);
            this.setSupportActionBar(toolbar);
            this.getDelegate().getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            LoginViews loginViews = this.loginViews;
            // Account switching only changes one text view. Otherwise the toolbar title and button
            // text are replaced and one view in the button area is hidden.
            if (switchAccount) {
                ((TextView)loginViews.topContainer.findViewById(2131296693)).setText(2131820626);
            } else {
                toolbar.setTitle(2131820880);
                AccessibilityCompat.getRequiredView(loginViews.buttonContainer, 2131297176).setVisibility(View.GONE);
                Button button = (Button)loginViews.rootView.findViewById(2131296692);
                button.setText(2131820880);
            }

            // Applies to both session cases: one view in the button area is hidden and another is
            // shown.
            AccessibilityCompat.getRequiredView(loginViews.buttonContainer, 2131296664).setVisibility(View.GONE);
            AccessibilityCompat.getRequiredView(loginViews.buttonContainer, 2131296998).setVisibility(View.VISIBLE);
            ((TextView)loginViews.buttonContainer.findViewById(2131296693)).setText(2131820626);
        }
        LoginAnalytics.log(analyticsLogger, "impression");
        boolean isSwitchAccount = this.switchAccount;
        LogEvent startEvent = LogEventFactory.create(ApplicationContextProvider.getContext(), "ls_login_start", EventConstants.DEFAULT);
        EventBuilder builder = new BaseEventShape(startEvent);
        // As in the password task, ls_login_start is filled and sent only when sampled.
        if (builder.event.isSampled()) {
            builder.put("entry_point", isSwitchAccount ? "switch_account" : null);
            builder.log();
        }
        // Added here and removed in onDestroy; without that removal UserSession would keep a
        // listener that holds this activity.
        UserSession.getInstance().listeners.add(sessionListener);
        WindowStyler.apply(this.getWindow(), ThemeManager.forActivity(this));
        LacrimaTrace.end(245141005);
    }

    @Override
    public final void onDestroy() {
        LacrimaTrace.begin("MLite/LoginActivity.onDestroy", 352482815);
        UserSession.getInstance().listeners.remove(this.sessionListener);
        EncryptionHolder holder = this.encryptionHelper;
        // Runs only if a password login created the holder. A removeCallback trace section is
        // opened and closed at once, with nextId advanced as in LoginActivity$10.
        if (holder != null) {
            EncryptionState state = holder.plugin.state;
            PluginInterfaceFactory.nextId.getAndIncrement();
            TraceSection trace = state.trace;
            trace.begin("mlite.sso.passwordencryption.encryption.EncryptPasswordInterfaceSpec", "removeCallback");
            trace.close();
        }

        super.onDestroy();
        this.loggingLifecycle.destroy();
        LacrimaTrace.end(1282849061);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        LacrimaTrace.begin("MLite/LoginActivity.onNewIntent", -1911074557);
        super.onNewIntent(intent);
        // Intent delivery is only logged as a screen event here; nothing else in this method reads
        // the new intent.
        ToastHelper.logScreen(loggingLifecycle.screenTracker, "new-intent");
        LacrimaTrace.end(-1174380149);
    }

    @Override
    public final void onPause() {
        LacrimaTrace.begin("MLite/LoginActivity.onPause", 1701119047);
        super.onPause();
        loggingLifecycle.pause();
        LacrimaTrace.end(166041983);
    }

    @Override
    public final void onResume() {
        LacrimaTrace.begin("MLite/LoginActivity.onResume", -1589751195);
        super.onResume();
        loggingLifecycle.resume();
        LacrimaTrace.end(651639897);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        LacrimaTrace.begin("MLite/LoginActivity.onSaveInstanceState", 89151265);
        ToastHelper.logScreen(loggingLifecycle.screenTracker, "save-instance-state");
        super.onSaveInstanceState(outState);
        LacrimaTrace.end(332693572);
    }

    @Override
    public final void onStart() {
        LacrimaTrace.begin("MLite/LoginActivity.onStart", -896305327);
        super.onStart();
        LoginViews views = loginViews;
        if (views.noSession) {
            // The listener is created once and kept on views, so each onStart adds the same
            // instance, and only for the no-session layout.
            if (views.layoutListener == null) {
                views.layoutListener = new LayoutListener(views);
            }
            views.rootView.getViewTreeObserver().addOnGlobalLayoutListener(views.layoutListener);
        }
        loggingLifecycle.start();
        LacrimaTrace.end(873675788);
    }

    @Override
    public final void onStop() {
        LacrimaTrace.begin("MLite/LoginActivity.onStop", -1214517434);
        super.onStop();
        // release runs on every stop, whichever layout is in use.
        loginViews.release();
        loggingLifecycle.stop();
        LacrimaTrace.end(526094853);
    }
}
