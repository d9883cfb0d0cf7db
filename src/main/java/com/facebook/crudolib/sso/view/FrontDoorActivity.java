/*
 * Base for the app's entry screens that makes sure a user is logged in before the main UI or
 * thread view continues. On create it checks the account provider. If the user is logged out, it
 * launches the login activity for a result with request code 62378 and SSO enabled; otherwise it
 * handles result 11 directly. onActivityResult maps the login result: 10 or 11 go to
 * handleAuthResult, 101 closes the screen, and any other code of 100 or above relaunches login
 * without SSO. A session listener is attached only between onStart and onStop.
 */
package com.facebook.crudolib.sso.view;

import app.mlite.LaunchFlags;
import app.mlite.AppContextHolder;
import app.mlite.EventListener;
import app.mlite.GraphSession;
import app.mlite.AccountServiceProvider;
import app.mlite.MainLifecycleDispatcher;
import app.mlite.Executors;
import app.mlite.ServiceLocator;
import app.mlite.FrontDoorSessionListener;
import app.mlite.CurrentUserSession;
import app.mlite.ExperienceTracer;
import app.mlite.NuxKillSwitch;
import app.mlite.NuxFlagStore;
import app.mlite.NuxLauncher;
import app.mlite.OxygenTosDisplayManager;
import app.mlite.LoginSession;
import app.mlite.ExperienceRegistry;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;

import androidx.appcompat.app.AppCompatActivity;

import com.ralteria.mlite.coreui.view.MainActivity;
import com.ralteria.mlite.coreui.view.MainFragment;
import com.ralteria.mlite.oxygen.MLiteOxygenTosDisplayManager$5;
import com.ralteria.mlite.threadview.view.ThreadViewActivity;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class FrontDoorActivity extends AppCompatActivity {
    /**
     * True from the moment the login activity is launched until its result arrives in
     * onActivityResult.
     */
    public boolean awaitingLoginResult;
    public final EventListener sessionListener = new FrontDoorSessionListener(this);

    /**
     * Skipped entirely for MainActivity when LaunchFlags.skipMainLoginCheck is set. StrictMode
     * disk reads are allowed for the session check, and the previous policy is restored in
     * finally. z becomes IsUseSsoLogin: true on first creation and false on a retry after a
     * failure.
     */
    public static void launchLoginIfNeeded(FrontDoorActivity frontDoorActivity, boolean z) {
        if (!(frontDoorActivity instanceof MainActivity) || !LaunchFlags.skipMainLoginCheck) {
            StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
            try {
                GraphSession session = frontDoorActivity instanceof ThreadViewActivity ? LoginSession.INSTANCE : LoginSession.INSTANCE;
                if (!((AccountServiceProvider) session.accountProvider.get()).isLoggedIn()) {
                    Intent intent = new Intent("com.facebook.crudo.login.action.CrudoLoginActivity");
                    intent.setPackage(frontDoorActivity.getPackageName());
                    intent.setFlags(67108864);
                    intent.putExtra("IsUseSsoLogin", z);
                    ((ServiceLocator) session.launcherProvider.get()).getLauncher().launchForResult(intent, 62378, frontDoorActivity);
                    frontDoorActivity.awaitingLoginResult = true;
                    return;
                }
                // Already logged in, so this is handled as an existing session (11) and skips the
                // new-login paths.
                frontDoorActivity.handleAuthResult(11);
            } finally {
                StrictMode.setThreadPolicy(allowThreadDiskReads);
            }
        }
    }

    /**
     * Any subclass that is not ThreadViewActivity is cast to MainActivity. 11 means an existing
     * session, and any other code is treated as a new login. On the main screen, 10 also starts
     * the TOS display task in the background. The rest is skipped while mainFragment is null.
     */
    private final void handleAuthResult(int i) {
        if (!(this instanceof ThreadViewActivity)) {
            MainActivity mainActivity = (MainActivity) this;
            if (i == 10) {
                OxygenTosDisplayManager tosDisplayManager = OxygenTosDisplayManager.INSTANCE;
                Executors.BACKGROUND.execute(new MLiteOxygenTosDisplayManager$5(tosDisplayManager, AppContextHolder.getContext()));
            }
            MainFragment mainFragment = mainActivity.mainFragment;
            if (mainFragment != null) {
                if (i != 11) {
                    MainFragment.handleNewLogin(mainFragment);
                }
                // Each traced step increments the call counter and is bracketed by tracer enter
                // and exit calls, with the exits in finally blocks.
                MainLifecycleDispatcher dispatcher = MainFragment.getLifecycleHost(mainFragment).lifecycle.dispatcher;
                AtomicInteger callCounter = ExperienceRegistry.callCounter;
                callCounter.getAndIncrement();
                ExperienceTracer tracer = dispatcher.tracer;
                tracer.enterInterfaceMethod("mlite.coreui.lifecycle.MainActivityLifecycleInterfaceSpec", "onAuthenticationComplete");
                try {
                    // Whether the NUX launcher is enabled is decided once per dispatcher and then
                    // cached in nuxLauncherState.
                    if (dispatcher.nuxLauncherState == null) {
                        callCounter.getAndIncrement();
                        tracer.enterImplementationCheck("mlite.nux.core.nuxlauncher.MainActivityNuxLauncher", "mlite.coreui.lifecycle.MainActivityLifecycleInterfaceSpec");
                        try {
                            boolean nuxEnabled;
                            int state = NuxKillSwitch.state;
                            // The cached kill switch value is only trusted once the state is 1
                            Boolean cachedValue = state == 1 ? NuxKillSwitch.cachedValue : null;
                            if (cachedValue != null) {
                                nuxEnabled = cachedValue;
                            } else {
                                // With no usable cached value, the kill switch is set to true with
                                // state 1. Later calls therefore take the cached path. For
                                // example, the first call sets it to true, so nuxEnabled becomes
                                // true.
                                if (NuxKillSwitch.cachedValue == null || state != 1) {
                                    callCounter.getAndIncrement();
                                    tracer.enterKillSwitch("mlite.nux.core.NuxCoreKillSwitch");
                                    try {
                                        NuxKillSwitch.cachedValue = true;
                                        NuxKillSwitch.state = 1;
                                    } finally {
                                        tracer.exitKillSwitch();
                                    }
                                }
                                nuxEnabled = NuxKillSwitch.cachedValue;
                            }
                            if (nuxEnabled) {
                                dispatcher.nuxLauncherState = ExperienceRegistry.ENABLED;
                            } else {
                                dispatcher.nuxLauncherState = ExperienceRegistry.DISABLED;
                            }
                        } catch (Exception e) {
                            // If the decision throws, the launcher is left disabled for later
                            // calls before the exception propagates.
                            dispatcher.nuxLauncherState = ExperienceRegistry.DISABLED;
                            throw e;
                        } finally {
                            tracer.exitImplementationCheck();
                        }
                    }
                    if (dispatcher.nuxLauncherState != ExperienceRegistry.DISABLED) {
                        callCounter.getAndIncrement();
                        tracer.enterImplementationMethod("mlite.nux.core.nuxlauncher.MainActivityNuxLauncher", "mlite.coreui.lifecycle.MainActivityLifecycleInterfaceSpec", "onAuthenticationComplete");
                        try {
                            Context context = dispatcher.context;
                            boolean hasNuxKey = NuxFlagStore.get().contains("main_nux_key");
                            // The main NUX is shown after a fresh login, or when the
                            // "main_nux_key" marker is present. The marker is then always removed.
                            if (i == 10 || hasNuxKey) {
                                NuxLauncher.launch(context, "MainNux");
                            }
                            NuxFlagStore.get().remove("main_nux_key");
                        } finally {
                            tracer.exitImplementationMethod();
                        }
                    }
                } finally {
                    tracer.exitInterfaceMethod();
                }
            }
        } else {
            ThreadViewActivity threadViewActivity = (ThreadViewActivity) this;
            // A thread view is marked authenticated only after a new login; an existing session
            // (11) leaves it unchanged.
            if (i != 11) {
                threadViewActivity.threadView.setAuthenticated(true);
            }
        }
    }

    @Override // androidx.activity.ComponentActivity, androidx.core.app.ComponentActivity, android.app.Activity
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i == 62378) {
            // Cleared before dispatching, including for codes that end up ignored.
            this.awaitingLoginResult = false;
            if (i2 == 10 || i2 == 11) {
                handleAuthResult(i2);
            } else if (i2 == 101) {
                finish();
            } else if (i2 >= 100) {
                launchLoginIfNeeded(this, false);
            }
        }
    }

    @Override // androidx.fragment.app.FragmentActivity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The first login attempt allows SSO.
        launchLoginIfNeeded(this, true);
    }

    @Override // android.app.Activity
    public void onStart() {
        super.onStart();
        ((AccountServiceProvider) CurrentUserSession.get()).listeners.addListener(this.sessionListener);
    }

    @Override // android.app.Activity
    public void onStop() {
        ((AccountServiceProvider) CurrentUserSession.get()).listeners.removeListener(this.sessionListener);
        super.onStop();
    }
}
