/*
 * Stores how a token request ended where a waiting thread can read it. onFailure puts the
 * IOException in state.result.error, and onResponse parses the body as JSON into state.token. Both
 * open state.latch only after writing these fields.
 */
package app.mlite;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Takes the answer of a token request ({"access_token": ...}) into its TokenFetchState and opens
 * the state's latch, whether the request succeeded or not.
 */
public final class GraphTokenCallback implements HttpCallback {
    public final TokenFetchState state;

    public GraphTokenCallback(TokenFetchState state) {
        this.state = state;
    }

    @Override
    public void onFailure(HttpCall call, IOException e) {
        state.result.error = e;
        state.latch.open();
    }

    @Override
    public void onResponse(HttpCall call, HttpResponse response) throws IOException {
        try (InputStream in = response.getStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // A null stream leaves the bytes empty, so the JSONObject constructor throws
            // JSONException and the error is recorded.
            if (in != null) {
                in.transferTo(bytes);
            }
            // A body without access_token leaves token null and sets no error.
            state.token = new JSONObject(bytes.toString(StandardCharsets.UTF_8.name())).optString("access_token", null);
        } catch (JSONException e) {
            state.result.error = e;
        } finally {
            // Opens the latch even when reading throws IOException; that exception still reaches
            // the caller.
            state.latch.open();
        }
    }
}
