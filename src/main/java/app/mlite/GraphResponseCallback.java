/*
 * Parses the unseen-count reply into a list and hands it to the job state. Both callback methods
 * open the latch on every path, so a thread waiting on it is released after a failed or unreadable
 * reply too.
 */
package app.mlite;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Takes the answer of GetUnseenCountJob's request into its state and opens the state's latch.
 * The server answers a JSON array with one object per account: uid, has_valid_token,
 * last_update_time, unseen_count and timestamp. A failed request leaves results null.
 */
public final class GraphResponseCallback implements HttpCallback {
    public final UnseenCountJobState state;

    public GraphResponseCallback(UnseenCountJobState state) {
        this.state = state;
    }

    @Override
    public void onFailure(HttpCall call, IOException e) {
        Logger.error("GetUnseenCountJobLogic", "Get unseen count request failed", e);
        state.latch.open();
    }

    @Override
    public void onResponse(HttpCall call, HttpResponse response) throws IOException {
        // The finally block opens the latch even when reading throws an IOException, which then
        // leaves this method.
        try (InputStream in = response.getStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // A null stream reads as an empty body, which the JSONArray constructor rejects with a
            // JSONException, so results are not set.
            if (in != null) {
                in.transferTo(bytes);
            }
            JSONArray array = new JSONArray(bytes.toString(StandardCharsets.UTF_8.name()));
            List<UnseenCountResult> results = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                // uid is required, and a missing one throws and drops the whole reply; the other
                // fields have defaults, so {"uid":"5"} gives a valid token, unseen count 0 and
                // both times 0.
                results.add(new UnseenCountResult(
                        item.getString("uid"),
                        item.optBoolean("has_valid_token", true),
                        item.optLong("last_update_time", 0L),
                        item.optInt("unseen_count", 0),
                        item.optLong("timestamp", 0L)));
            }
            // Set only after every item has parsed, so the state never holds a partial list.
            state.results = results;
        } catch (JSONException e) {
            Logger.error("GetUnseenCountJobLogic", "Could not read unseen count response", e);
        } finally {
            state.latch.open();
        }
    }
}
