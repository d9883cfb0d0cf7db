package com.ralteria.mlite.accounts.jobs;

import static com.ralteria.mlite.Screens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;

import app.mlite.AccountStore;
import app.mlite.AlarmJobScheduler;
import app.mlite.DatabaseHolder;
import app.mlite.SharedPrefsProvider;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.jobscheduler.LiteJobSchedulerAlarmManagerService;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The unseen-count jobs against a graph server on this machine: the tokens job stores the signed-in
 * account's unseen-count token; the count job stores the other accounts' unseen counts.
 */
@RunWith(ProcessPerTest.class)
public class UnseenCountJobsTest {
    private HttpServer server;
    private final Map<String, String> requests = new ConcurrentHashMap<>();
    private SQLiteDatabase db;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/method/auth.getSessionforApp", exchange -> answer(exchange, "{\"access_token\":\"uc-100001\"}"));
        server.createContext("/100001/messenger_accounts", exchange -> answer(exchange,
                "[{\"uid\":\"100002\",\"has_valid_token\":true,\"last_update_time\":20,\"unseen_count\":3,\"timestamp\":77},"
                        + "{\"uid\":\"100003\",\"has_valid_token\":false}]"));
        server.start();
        System.setProperty("mlite.graph.url", "http://127.0.0.1:" + server.getAddress().getPort());
        db = DatabaseHolder.database.getWritableDatabase();
        signIn();
        for (String id : new String[]{"100001", "100002", "100003", "100004"}) {
            AccountStore.insert(DatabaseHolder.database, id, null);
        }
    }

    private void answer(com.sun.net.httpserver.HttpExchange exchange, String json) throws java.io.IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            in.transferTo(body);
        }
        requests.put(exchange.getRequestURI().getPath(), URLDecoder.decode(body.toString(StandardCharsets.UTF_8), StandardCharsets.UTF_8)
                + "|" + exchange.getRequestHeaders().getFirst("Authorization"));
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("mlite.graph.url");
    }

    private static void runDueJobs() {
        LiteJobSchedulerAlarmManagerService service =
                Robolectric.buildService(LiteJobSchedulerAlarmManagerService.class).create().get();
        service.onHandleIntent(new Intent().setClassName(RuntimeEnvironment.getApplication(), AlarmJobScheduler.ALARM_SERVICE_CLASS));
    }

    /** Jobs run on the scheduler's threads; waits up to 5 s for the outcome. */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
    }

    private long jobs(Class<?> job) {
        return DatabaseUtils.queryNumEntries(db, "scheduled_jobs", "job_name = ?", new String[]{job.getName()});
    }

    private String column(String userId, String column) {
        try (Cursor c = db.rawQuery("SELECT " + column + " FROM accounts WHERE user_id = ?", new String[]{userId})) {
            assertTrue(c.moveToFirst());
            return c.getString(0);
        }
    }

    @Test
    public void tokensJobScheduledAtStartStoresTheSignedInAccountsUnseenCountToken() throws Exception {
        SharedPrefsProvider.getStore("cross_user_cold_start").edit().putBoolean("get_unseen_count_tokens", true).commit();
        GetUnseenCountTokensJob.scheduleIfNeeded();
        for (int i = 0; i < 100 && jobs(GetUnseenCountTokensJob.class) == 0; i++) {
            Thread.sleep(50);
        }
        assertEquals(1, jobs(GetUnseenCountTokensJob.class));

        runDueJobs();
        await(() -> jobs(GetUnseenCountTokensJob.class) == 0);
        String request = requests.get("/method/auth.getSessionforApp");
        assertTrue(request, request.contains("access_token=token-1"));
        assertEquals("uc-100001", column("100001", "unseen_count_access_token"));
        assertEquals(0, jobs(GetUnseenCountTokensJob.class));
        assertFalse(SharedPrefsProvider.getStore("cross_user_cold_start").contains("get_unseen_count_tokens"));
        assertFalse(SharedPrefsProvider.getStore("cold_start").contains("get_unseen_count_tokens_scheduled"));
    }

    @Test
    public void countJobStoresOtherAccountsCountsDropsRejectedTokensAndRunsAgainInFourHours() throws Exception {
        db.execSQL("UPDATE accounts SET unseen_count_access_token = 'uc-' || user_id, last_unseen_count_update_time = 10 WHERE user_id IN ('100001', '100002', '100003')");
        GetUnseenCountJob.schedule(0);
        runDueJobs();
        // Done once the run's row is gone and the next run waits four hours ahead.
        await(() -> DatabaseUtils.queryNumEntries(db, "scheduled_jobs", "job_name = ?",
                new String[]{GetUnseenCountJob.class.getName()}) == 1
                && DatabaseUtils.queryNumEntries(db, "scheduled_jobs", "job_name = ? AND job_running = 0 AND job_target_execution_time > ?",
                new String[]{GetUnseenCountJob.class.getName(), Long.toString(SystemClock.elapsedRealtime())}) == 1);

        String request = requests.get("/100001/messenger_accounts");
        assertTrue(request, request.contains("\"uid\":\"100002\"") && request.contains("\"session_token\":\"uc-100003\""));
        assertFalse(request, request.contains("100004") || request.contains("uc-100001"));
        assertEquals("3", column("100002", "unseen_count"));
        assertEquals("20", column("100002", "last_unseen_count_update_time"));
        assertEquals("77", column("100002", "unseen_count_timestamp"));
        assertNull(column("100003", "unseen_count_access_token"));
        assertEquals("uc-100001", column("100001", "unseen_count_access_token"));
        try (Cursor c = db.rawQuery("SELECT job_target_execution_time FROM scheduled_jobs WHERE job_name = ?", new String[]{GetUnseenCountJob.class.getName()})) {
            assertTrue(c.moveToFirst());
            assertEquals(SystemClock.elapsedRealtime() + GetUnseenCountJob.RESCHEDULE_DELAY_MS, c.getLong(0));
        }
    }
}
