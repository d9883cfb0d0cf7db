package app.mlite;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Asks the graph server for the work community id of a user name, as the account that the
 * config's WorkIdInterceptor names. The server answers {"id": ...}, or {} when the name has no
 * work account; getResult() is that id or null.
 */
public final class LookupTask implements HttpCallback {
    public final WorkIdLookupRequest request;
    private String result;
    private IOException error;

    public LookupTask(WorkIdLookupRequest request) {
        this.request = request;
    }

    public void run(ServiceConfig config) throws IOException {
        GraphRequestBuilder builder = GraphRequestFactory.getInstance().create("workIdLookup");
        builder.mPath = "method/auth.getWorkCommunityId";
        builder.addParameter("username", request.username);
        if (config.primaryInterceptor instanceof WorkIdInterceptor) {
            builder.addParameter("account_id", ((WorkIdInterceptor) config.primaryInterceptor).accountId);
        }
        builder.setCallback(this);
        new RequestHandle(builder).run();
        if (error != null) {
            throw error;
        }
    }

    public Object getResult() {
        return result;
    }

    @Override
    public void onFailure(HttpCall call, IOException e) {
        error = e;
    }

    @Override
    public void onResponse(HttpCall call, HttpResponse response) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = response.getStream()) {
            if (in != null) {
                in.transferTo(bytes);
            }
        }
        try {
            result = new JSONObject(bytes.toString(StandardCharsets.UTF_8.name())).optString("id", null);
        } catch (JSONException e) {
            throw new IOException("Unreadable work id lookup answer", e);
        }
    }
}
