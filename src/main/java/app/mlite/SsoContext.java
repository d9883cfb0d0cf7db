/*
 * Posts a URL-encoded login form to LoginEndpoint on the calling thread and turns the JSON answer
 * into one of the LoginCallback outcomes. A request with an error object, or one missing uid or
 * access_token, becomes an ApiError, with extra second-factor fields when its code is 105. A
 * successful answer stores the account, then reports an AccountSwitchState. Network and parse
 * failures are reported as code 107. The session's pending listener is set only while a call is in
 * flight.
 */
package app.mlite;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Sends a login request to the sign-in server (LoginEndpoint); LoginCallback saves the session
 * that it grants. The server answers {"uid": ..., "access_token": ...} or {"error": {"code": n,
 * "message": ...}}; code 104 is a wrong credential, 105 a two-factor challenge.
 */
public final class SsoContext {
    public final GraphSession session;
    public final AccountServiceProvider accountServiceProvider = AccountServiceProvider.accountService;
    public final AccountStore accountStore = new AccountStore(SharedPrefsProvider.get("sso_accounts"));
    public final SessionStore sessionStore = new SessionStore(SharedPrefsProvider.get("sso_session"));
    public final ServiceConfig serviceConfig = GraphRequestFactory2.getFbUnauthenticatedRequest();

    public SsoContext(GraphSession session) {
        this.session = session;
    }

    public void login(Request request, boolean persistent, LoginResultListener listener) {
        StringBuilder form = new StringBuilder();
        // A request of neither type sends an empty form.
        if (request instanceof WorkSwitchCredentials) {
            WorkSwitchCredentials credentials = (WorkSwitchCredentials) request;
            // WorkSwitchCredentials carries the user name in password and the secret in identifier.
            field(form, "credentials_type", credentials.type);
            field(form, "email", credentials.password);
            field(form, "password", credentials.identifier);
        } else if (request instanceof PasswordCredentials) {
            PasswordCredentials credentials = (PasswordCredentials) request;
            field(form, "credentials_type", "sso");
            field(form, "uid", credentials.token);
            field(form, "access_token", credentials.username);
            field(form, "device_token", credentials.domain);
        }
        // The listener stays pending while the request runs and its callbacks fire, and is cleared
        // in the finally block.
        session.pending = listener;
        LoginCallback callback = new LoginCallback(this, request, persistent, listener);
        try {
            JSONObject answer = post(LoginEndpoint.url(), form.toString());
            JSONObject error = answer.optJSONObject("error");
            String uid = answer.optString("uid", null);
            String token = answer.optString("access_token", null);
            // If there is no error object but uid or token is absent, the code defaults to 100.
            if (error != null || uid == null || token == null) {
                ApiError apiError = new ApiError(error != null ? error.optInt("code", 100) : 100);
                apiError.message = error != null ? error.optString("message", null) : null;
                // A code of 105 can only come from a present error object, because an absent one
                // yields 100, so error is not null here.
                if (apiError.errorCode == 105) {
                    // A second-factor challenge carries its data in these fields (LoginCallback.onError).
                    apiError.errorType = error.optString("machine_id", null);
                    apiError.timestamp = error.optLong("uid", 0L);
                    apiError.errorSummary = error.optString("first_factor", null);
                }
                callback.onError(apiError.errorCode, apiError, null);
                return;
            }
            // The account row is written before onResponse runs, so the success callback can
            // already find it.
            AccountStore.insert(DatabaseHolder.database, uid, null);
            callback.onResponse(request, new Response(new AccountSwitchState(uid, token), answer.optString("machine_id", null)));
        } catch (IOException | org.json.JSONException e) {
            Logger.warn("MLite/SsoContext", e, "Login request failed");
            // Only an IOException is passed on; a JSON parse failure reports 107 with a null
            // exception.
            callback.onError(107, null, e instanceof IOException ? (IOException) e : null);
        } finally {
            session.pending = null;
        }
    }

    /**
     * A null value adds nothing, so its key is left out of the form. Only the value is
     * URL-encoded, as UTF-8. Example: appending email "a b" to a non-empty form adds "&email=a+b".
     */
    private static void field(StringBuilder form, String key, String value) {
        if (value == null) {
            return;
        }
        if (form.length() > 0) {
            form.append('&');
        }
        form.append(key).append('=').append(URLEncoder.encode(value, StandardCharsets.UTF_8));
    }

    /**
     * Both the connect and the read timeout are 10 seconds, and a timeout surfaces as an
     * IOException.
     */
    private static JSONObject post(String url, String body) throws IOException, org.json.JSONException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            // On a status of 400 or above, the error stream is read, so the server's JSON error
            // body is still parsed. That stream may be null.
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    stream.transferTo(bytes);
                }
            }
            // An empty body makes the JSONObject constructor throw JSONException, which login
            // reports as code 107.
            return new JSONObject(bytes.toString(StandardCharsets.UTF_8.name()));
        } finally {
            // The connection is released whether the body was read or an exception escaped.
            connection.disconnect();
        }
    }
}
