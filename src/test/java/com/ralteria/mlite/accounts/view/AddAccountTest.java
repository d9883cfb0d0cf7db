package com.ralteria.mlite.accounts.view;

import static com.ralteria.mlite.Screens.find;
import static com.ralteria.mlite.Screens.launch;
import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Application;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.view.View;

import app.mlite.AlarmJobScheduler;
import app.mlite.DatabaseHolder;
import app.mlite.UserSession;
import com.facebook.fblibraries.fblogin.LoginServerStandIn;
import com.facebook.fblibraries.graph.GraphServerStandIn;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.R;
import com.ralteria.mlite.Screens;
import com.ralteria.mlite.jobscheduler.LiteJobSchedulerAlarmManagerService;
import com.ralteria.mlite.sso.view.LoginActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * A second account, from the launcher: once the device account holds the first account's session,
 * "Add account" on the accounts screen shows the sign-in form and signs in as the new account; the
 * unseen-count jobs that the sign-ins schedule bring the other account's unseen count to the
 * settings tab's accounts row.
 */
@RunWith(ProcessPerTest.class)
public class AddAccountTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private LoginServerStandIn server;
    private GraphServerStandIn graph;
    private String ana;
    private String bob;

    @Before
    public void setUp() throws Exception {
        server = LoginServerStandIn.start(0);
        ana = server.register("ana@example.org", "secret-1");
        bob = server.register("bob@example.org", "secret-2");
        System.setProperty("mlite.login.url", server.url());
        graph = GraphServerStandIn.start(0);
        graph.contact(ana, "Ana Lima");
        graph.sessions(server::userOf);
        System.setProperty("mlite.graph.url", graph.url());
    }

    @After
    public void tearDown() {
        System.clearProperty("mlite.login.url");
        System.clearProperty("mlite.graph.url");
        server.stop();
        graph.stop();
    }

    /** Signs in with the form of the sign-in screen that the intent opens. */
    private static void signInWithTheForm(Intent intent, String email, String password) {
        LoginActivity form = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        waitFor(() -> form.isFinishing() || form.loginViews.usernameField.isEnabled());
        form.loginViews.usernameField.setText(email);
        form.loginViews.passwordField.setText(password);
        form.findViewById(2131296692).performClick();
        waitFor(form::isFinishing);
    }

    /** Ana signs in from the launcher; the device account then holds her session. */
    private void signInAna() {
        signInWithTheForm(shadowOf(launch()).getNextStartedActivity(), "ana@example.org", "secret-1");
        String token = UserSession.getInstance().getAccessToken();
        AccountManager accounts = AccountManager.get(app);
        waitFor(() -> accounts.getAccountsByType("com.ralteria.mlite").length == 1
                && token.equals(accounts.getUserData(accounts.getAccountsByType("com.ralteria.mlite")[0], "accessToken")));
    }

    /** Bob is added from the accounts screen's "Add account" row. */
    private void addBob() {
        View screen = Robolectric.buildActivity(AccountsActivity.class).setup().get().getWindow().getDecorView();
        waitFor(() -> find(screen, app.getString(R.string.add_account)) != null);
        find(screen, app.getString(R.string.add_account)).performClick();
        signInWithTheForm(shadowOf(app).getNextStartedActivity(), "bob@example.org", "secret-2");
    }

    /**
     * Runs the jobs that the app has scheduled, as its alarm does once the time has passed, when
     * the jobs that the start tasks of a sign-in run (its boot batch) have ended.
     */
    private static void runJobsAfter(Duration time) throws Exception {
        Screens.awaitStartTasks();
        BooleanSupplier noneRunning = () -> DatabaseUtils.queryNumEntries(DatabaseHolder.database.getReadableDatabase(),
                "scheduled_jobs", "job_running = 1") == 0;
        waitFor(noneRunning);
        ShadowSystemClock.advanceBy(time);
        Robolectric.buildService(LiteJobSchedulerAlarmManagerService.class).create().get()
                .onHandleIntent(new Intent().setClassName(RuntimeEnvironment.getApplication(), AlarmJobScheduler.ALARM_SERVICE_CLASS));
    }

    private static String account(String userId, String column) {
        return DatabaseUtils.stringForQuery(DatabaseHolder.database.getReadableDatabase(),
                "SELECT IFNULL(" + column + ", '') FROM accounts WHERE user_id = ?", new String[]{userId});
    }

    @Test
    public void addingAnAccountShowsTheFormAndSignsInAsIt() {
        signInAna();
        addBob();
        assertEquals(bob, UserSession.getUserId());
    }

    @Test
    public void theOtherAccountsUnseenCountShowsOnTheSettingsRowOnceTheJobsHaveRun() throws Exception {
        signInAna();
        runJobsAfter(Duration.ofMinutes(5));
        assertFalse(account(ana, "unseen_count_access_token").isEmpty());
        addBob();
        View settings = Screens.openSettingsTabAsSignedIn().getWindow().getDecorView();
        BooleanSupplier showsThree = () -> find(settings.findViewWithTag("switch_account"), "3") != null;

        graph.unseenCount(ana, 3);
        runJobsAfter(Duration.ofMinutes(5));
        waitFor(showsThree);
        assertTrue(showsThree.getAsBoolean());

        // No unseen messages now: the count job, run again four hours on, takes the badge away.
        graph.unseenCount(ana, 0);
        runJobsAfter(Duration.ofHours(4));
        waitFor(() -> account(ana, "unseen_count").equals("0") && !showsThree.getAsBoolean());
        assertEquals("0", account(ana, "unseen_count"));
        assertFalse(showsThree.getAsBoolean());
    }
}
